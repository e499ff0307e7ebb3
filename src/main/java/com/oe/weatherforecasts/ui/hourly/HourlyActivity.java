/*
 * Shows a list of hourly forecast rows for one location, whose id arrives as an intent extra.
 * injectComponent fills the presenter and attaches this activity as its view, and init then
 * depends on that presenter to load data for the id. The presenter answers through showHourly,
 * which builds the list adapter. A banner ad is loaded or hidden depending on the presenter's ad
 * check, and the presenter is detached when the activity is destroyed.
 */
package com.oe.weatherforecasts.ui.hourly;

import android.os.Bundle;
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
import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.adapter.HourlyDetailAdapter;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.utils.AdUtils;
import com.oe.weatherforecasts.utils.AppConstants;

import java.util.ArrayList;

import javax.inject.Inject;

public class HourlyActivity extends BaseActivity implements IHourlyView {
    @Inject
    IHourlyPresenter<IHourlyView> mPresenter;
    /**
     * Created on the first call to showHourly that brings non-empty data, and kept for the rest of
     * the activity's life.
     */
    private HourlyDetailAdapter mHourAdapter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_hourly)
    RecyclerView recycleviewHourly;

    @BindView(R.id.banner_view)
    LinearLayout bannerAdView;

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Attaching comes after injection and binding, so callbacks such as showHourly find a
        // presenter-linked view with bound widgets.
        mPresenter.onAttach(this);
    }

    @Override
    protected void init() {
        screenTitle.setText(R.string.next_24_hour_title);
        recycleviewHourly.setLayoutManager(new LinearLayoutManager(HourlyActivity.this));
        // If the extra is missing, getStringExtra returns null, the presenter skips loading, and
        // the list stays empty.
        mPresenter.init(this, getIntent().getStringExtra(AppConstants.EXTRA_PAGE_ID));

    }

    @Override
    protected void loadAds() {
        // When ads are not allowed, the container is set to GONE so it takes no layout space.
        if(mPresenter.isAllowLoadAds(this)){
            AdUtils.loadBannerAd(this, bannerAdView);
            bannerAdView.setVisibility(View.VISIBLE);
        } else
            bannerAdView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets the presenter drop its view reference while the activity is
        // still whole.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly;
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showHourly(ArrayList<HourMapping> hourlyData, SettingMapping settings) {
        // Null settings, null data or an empty list leave the screen unchanged.
        if(hourlyData!=null && settings!=null && hourlyData.size()!=0){
            // Only the first call installs an adapter; later calls with new data do not replace
            // the rows shown.
            if(mHourAdapter==null){
                mHourAdapter = new HourlyDetailAdapter(this, hourlyData, settings);
                recycleviewHourly.setAdapter(mHourAdapter);
            }
        }
    }

    /**
     * Left empty, so this screen shows no native ad.
     */
    @Override
    public void showNativeAds(UnifiedNativeAd unifiedNativeAd) {

    }
}
