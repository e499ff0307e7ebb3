/*
 * Notification settings screen that holds the widgets and hands each decision to an injected
 * INotiPresenter. Setup runs in injectComponent (inject, bind views, attach) and then in init,
 * where the presenter restores saved state before the switch listeners are added. The presenter
 * later reaches back through the INotiView getters to change text, checks and alpha. A banner ad
 * is shown only when the presenter allows it, and the presenter is detached on destroy.
 */
package com.oe.weatherforecasts.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.utils.AdUtils;

import javax.inject.Inject;

public class NotiAcitivity extends BaseActivity implements INotiView {

    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.daily_status_onoff)
    TextView dailyStatusOnoff;
    @BindView(R.id.sw_time_hint)
    TextView swTimeHint;
    @BindView(R.id.sw_temp_hint)
    TextView swTempHint;
    @BindView(R.id.layout_status_bar)
    LinearLayout layoutStatusBar;
    @BindView(R.id.sw_daily)
    Switch swDaily;
    @BindView(R.id.sw_on_go)
    Switch swOnGo;
    @BindView(R.id.layout_time_pre)
    LinearLayout layoutTimePre;
    @BindView(R.id.banner_view)
    LinearLayout bannerAdView;

    /**
     * Set by Dagger in injectComponent and null until then.
     */
    @Inject
    INotiPresenter<INotiView> mPresenter;

    @Override
    public void injectComponent() {
        // Injection must come first so mPresenter exists before onAttach, and views must be bound
        // before the presenter calls any of the getters.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
    }

    @Override
    protected void init() {
        screenTitle.setText(R.string.notification_setting_label);
        // Runs before the listeners are attached, so restoring the saved states with setChecked
        // does not trigger updateDailyNoti or updateOnGoing.
        mPresenter.init(this);
        swDaily.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.updateDailyNoti(isChecked);
        });
        swOnGo.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.updateOnGoing(isChecked));
    }

    @Override
    public void showNativeAds(UnifiedNativeAd unifiedNativeAd) {

    }

    @Override
    protected void loadAds() {
        if (mPresenter.isAllowLoadAds(this)) {
            AdUtils.loadBannerAd(this, bannerAdView);
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter from this view before the base class tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.layout_time_pre, R.id.layout_status_bar})
    public void onViewClicked(View view) {
        // Only the time row acts here; a click on layout_status_bar matches no case and is
        // ignored.
        switch (view.getId()) {
            case R.id.layout_time_pre:
                mPresenter.showTimerPicker(this);
                break;
        }
    }

    @Override
    public Switch getDailySW_View() {
        return swDaily;
    }

    @Override
    public Switch getOnGoingSW_View() {
        return swOnGo;
    }

    @Override
    public LinearLayout getDailyDetailView() {
        return layoutTimePre;
    }

    @Override
    public TextView getTimeRepeatView() {
        return swTimeHint;
    }

    @Override
    public TextView getDailyStatus() {
        return dailyStatusOnoff;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_notification;
    }
}
