/*
 * Settings menu screen. ButterKnife binding runs in injectComponent, and init sets the title and
 * the result. A single click handler maps each row to the screen it opens, or, for the privacy
 * row, to a view of a stored address. No ads are requested from this screen.
 */
package com.oe.weatherforecasts.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.LocalStorage;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.dialog.update.UpdateDialog;
import com.oe.weatherforecasts.ui.feature.FeatureActivity;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity;
import com.oe.weatherforecasts.utils.Constants;

/**
 * Settings menu opened by MainActivity for result 1002. It always answers RESULT_OK, so the main
 * screen applies whatever was changed here.
 */
public class MainSettingActivity extends BaseActivity {
    @BindView(R.id.screen_title)
    TextView screenTitle;

    @Override
    public void injectComponent() {
        // init reads screenTitle, so this binding must have run before init.
        setUnBinder(ButterKnife.bind(this));
    }

    @Override
    protected void init() {
        screenTitle.setText(R.string.setting_title);
        // Because the result is set at the start, it is already in place however the screen is
        // closed.
        setResult(RESULT_OK);
    }

    @Override
    protected void loadAds() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_setting;
    }

    /**
     * These six ids must match the ids that MainSettingActivity_ViewBinding wires to this method.
     */
    @OnClick({R.id.action_back, R.id.row_units, R.id.row_features, R.id.row_notification, R.id.row_update, R.id.row_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.row_units:
                // The sub-screens are started without asking for a result; their changes reach the
                // main screen through this screen's OK result.
                startActivity(new Intent(this, UnitsActivity.class));
                break;
            case R.id.row_features:
                startActivity(new Intent(this, FeatureActivity.class));
                break;
            case R.id.row_notification:
                startActivity(new Intent(this, NotiAcitivity.class));
                break;
            case R.id.row_update:
                startActivity(new Intent(this, UpdateDialog.class));
                break;
            case R.id.row_privacy:
                // The address is read from LocalStorage under PRIVACY_URL with an empty default,
                // so if no value is stored the row does nothing.
                String url = LocalStorage.getInstance().init(this).getString(Constants.PRIVACY_URL, "");
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
        }
    }

    @Override
    public void showNativeAds(UnifiedNativeAd nativeAd) {

    }
}
