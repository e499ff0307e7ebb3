/*
 * An activity that lets the user pick how often the update job runs. Injection supplies the
 * presenter, view binding fills the widget fields, and the presenter is attached with this
 * activity as its view. On init the presenter checks the button that matches the stored interval.
 * Clicking an interval button passes its constant to the presenter, which saves it and then closes
 * the screen through finishAc. Cancel only finishes, without saving. The presenter is detached
 * when the activity is destroyed.
 */
package com.oe.weatherforecasts.ui.dialog.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.utils.AppConstants;

import javax.inject.Inject;

public class UpdateDialog extends BaseActivity implements IUpdateView {

    @BindView(R.id.dilog_title)
    TextView dilogTitle;
    @BindView(R.id.rd_30)
    RadioButton rd30;
    @BindView(R.id.rd_1h)
    RadioButton rd1h;
    @BindView(R.id.rd_2h)
    RadioButton rd2h;
    @BindView(R.id.rd_3h)
    RadioButton rd3h;
    @BindView(R.id.scrollview)
    LinearLayout scrollview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @Inject
    IUpdatePresenter<IUpdateView> mPresenter;

    /**
     * Order matters here. mPresenter is null until inject runs, so onAttach must come last. The
     * bound fields must exist before the presenter reads them through the view getters.
     */
    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
    }

    @Override
    protected void init() {
        dilogTitle.setText(R.string.update_frequency_title);
        // initView calls getRadioGroup and the button getters, so it needs the bindings made in
        // injectComponent to be in place first.
        mPresenter.initView(this);
    }

    @Override
    protected void loadAds() {

    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy so the presenter drops its view reference while the
        // activity is still being torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * The four radio ids share one handler with cancel. Each radio id maps to exactly one interval
     * constant. For example, tapping rd_1h saves INTERVAL_UPDATE_1_HOUR, and the presenter then
     * finishes the activity.
     */
    @OnClick({R.id.rd_30, R.id.rd_1h, R.id.rd_2h, R.id.rd_3h, R.id.cmd_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rd_30:
                mPresenter.updateTime(AppConstants.INTERVAL_UPDATE_30_MIN);
                break;
            case R.id.rd_1h:
                mPresenter.updateTime(AppConstants.INTERVAL_UPDATE_1_HOUR);
                break;
            case R.id.rd_2h:
                mPresenter.updateTime(AppConstants.INTERVAL_UPDATE_2_HOUR);
                break;
            case R.id.rd_3h:
                mPresenter.updateTime(AppConstants.INTERVAL_UPDATE_3_HOUR);
                break;
            case R.id.cmd_cancel:
                finish();
                break;
        }
    }

    @Override
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public RadioButton get30() {
        return rd30;
    }

    @Override
    public RadioButton get1H() {
        return rd1h;
    }

    @Override
    public RadioButton get2H() {
        return rd2h;
    }

    @Override
    public RadioButton get3H() {
        return rd3h;
    }

    /**
     * Called by the presenter after it saves an interval, so picking any option also closes the
     * dialog.
     */
    @Override
    public void finishAc() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_frequency;
    }

    @Override
    public void showNativeAds(UnifiedNativeAd ad) {

    }

}
