/*
 * Screen listing the daily forecast for one page. BaseActivity's onCreate calls injectComponent,
 * which injects the presenter, binds the views and attaches this view. init then hands the page id
 * to the presenter, and loadAds shows or hides the banner. showDaily builds a DailyAdapter from
 * the days and settings it is given, and the presenter is detached on destroy.
 */
package com.oe.weatherforecasts.ui.daily;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.adapter.DailyAdapter;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.utils.AdUtils;
import com.oe.weatherforecasts.utils.AppConstants;

import java.util.List;

import javax.inject.Inject;

/**
 * Daily forecast list of the location given by the "EXTRA_PAGE_ID" extra.
 */
public class DailyActivity extends BaseActivity implements IDailyView {
    @Inject
    IDailyPresenter<IDailyView> mPresenter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_daily)
    RecyclerView recycleviewDaily;
    @BindView(R.id.banner_view)
    LinearLayout bannerAdView;

    /**
     * Order matters: the presenter must be injected before onAttach, and the views must be bound
     * before init uses them.
     */
    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
    }

    @Override
    protected void init() {
        screenTitle.setText(R.string.daily_title);
        recycleviewDaily.setLayoutManager(new LinearLayoutManager(this));
        // If the extra is absent, null is passed on.
        mPresenter.init(this, getIntent().getStringExtra(AppConstants.EXTRA_PAGE_ID));
    }

    @Override
    protected void loadAds() {
        if (mPresenter.isAllowLoadAds(this)) {
            AdUtils.loadBannerAd(this, bannerAdView);
            bannerAdView.setVisibility(View.VISIBLE);
        } else
            bannerAdView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detached first, so the presenter lets go of this view before the activity is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily;
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDaily(List<FullDayMapping> days, SettingMapping settings) {
        // Null or empty data leaves the list as it was.
        if (days != null && settings != null && !days.isEmpty()) {
            recycleviewDaily.setAdapter(new DailyAdapter(this, days, settings));
        }
    }

    @Override
    public void showNativeAds(UnifiedNativeAd unifiedNativeAd) {

    }
}
