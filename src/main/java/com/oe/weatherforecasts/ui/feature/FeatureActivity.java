/*
 * Settings screen of on/off switches that choose which weather sections are enabled. init asks the
 * presenter for the stored feature setting, which comes back through initView to set the switches.
 * The back arrow and the system back key both send the switch states to the presenter, which saves
 * them and calls finishAc to close the screen. A banner ad is shown only when the presenter allows
 * ads.
 */
package com.oe.weatherforecasts.ui.feature;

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

public class FeatureActivity extends BaseActivity implements IFeatureView {
    @Inject
    IFeaturePresenter<IFeatureView> mPresenter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.sw_photo)
    Switch swPhoto;
    @BindView(R.id.sw_detail)
    Switch swDetail;
    @BindView(R.id.sw_next24)
    Switch swNext24;
    @BindView(R.id.sw_daily)
    Switch swDaily;
    @BindView(R.id.sw_precip)
    Switch swPrecip;
    @BindView(R.id.sw_air)
    Switch swAir;
    @BindView(R.id.sw_pole)
    Switch swPole;
    @BindView(R.id.sw_sun)
    Switch swSun;
    @BindView(R.id.sw_moon)
    Switch swMoon;
    @BindView(R.id.sw_radar)
    Switch swRadar;
    @BindView(R.id.sw_wind)
    Switch swWind;
    @BindView(R.id.banner_view)
    LinearLayout bannerAdView;

    @Override
    public void injectComponent() {
        // Injection must come first because the next two steps use the presenter, and views are
        // bound before attaching so that callbacks such as initView find non-null switches.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(FeatureActivity.this);
    }

    @Override
    protected void init() {
        screenTitle.setText(R.string.features_set_label);
        // The presenter answers synchronously through initView, so this needs injectComponent to
        // have attached this view already.
        mPresenter.init();
    }

    @Override
    protected void loadAds() {
        if (mPresenter.isAllowLoadAds(this)) {
            AdUtils.loadBannerAd(this,bannerAdView);
            bannerAdView.setVisibility(View.VISIBLE);
        }
        else {
            // GONE rather than INVISIBLE, so the unused banner takes no layout space.
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNativeAds(UnifiedNativeAd nativeAd) {

    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        handleFinish();
    }

    /**
     * Does not call super, so the activity closes only when the presenter calls finishAc after
     * saving.
     */
    @Override
    public void onBackPressed() {
        handleFinish();
    }

    private void handleFinish() {
        // Argument order must match the presenter's parameter list; for example swDaily fills the
        // next7days slot, so swapping two arguments would store one switch's state in the other's
        // place.
        mPresenter.handleFinish(swPhoto.isChecked(),
                swDetail.isChecked(),
                swNext24.isChecked(),
                swDaily.isChecked(),
                swPrecip.isChecked(),
                swAir.isChecked(),
                swSun.isChecked(),
                swMoon.isChecked(),
                swRadar.isChecked(),
                swWind.isChecked());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feature;
    }

    /**
     * Uses the same positional order as handleFinish, so a value set here goes back out in the
     * same slot when the screen closes.
     */
    @Override
    public void initView(boolean photo, boolean detail, boolean next24h, boolean next7days, boolean precipitation, boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {
        swPhoto.setChecked(photo);
        swDetail.setChecked(detail);
        swNext24.setChecked(next24h);
        swDaily.setChecked(next7days);
        swPrecip.setChecked(precipitation);
        swAir.setChecked(air);
        swSun.setChecked(sun);
        swMoon.setChecked(moon);
        swRadar.setChecked(radar);
        swWind.setChecked(wind);
    }

    @Override
    public void finishAc() {
        finish();
    }
}
