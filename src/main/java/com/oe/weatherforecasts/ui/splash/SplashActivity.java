/*
 * Startup screen that fetches remote configuration, stores the ad and privacy settings, and then
 * either offers an update or registers the device before moving on. onCreate sets up the
 * NetworkOperator and LocalStorage singletons and calls getConfig. Its callback picks one of three
 * paths: an update dialog when the server's version code is higher than the installed one; a token
 * refresh plus start for a device already marked logged in; or createUser, which registers and
 * only then starts. start hands off to the presenter after a short delay, and the presenter calls
 * showMainScreen back. Failures in getConfig and createUser end in an error dialog whose retry
 * button runs getConfig again.
 */
package com.oe.weatherforecasts.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.LocalStorage;
import com.oe.weatherforecasts.data.network.CancelableCallback;
import com.oe.weatherforecasts.data.network.NetworkOperator;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity;
import com.oe.weatherforecasts.utils.AdUtils;
import com.oe.weatherforecasts.utils.Constants;
import com.oe.weatherforecasts.utils.Utils;
import com.oe.weatherforecasts.utils.AppConstants;

import id.ionbit.ionalert.IonAlert;

import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements ISplashView {

    /**
     * Supplied by injection in injectComponent, attached to this activity there and detached in
     * onDestroy.
     */
    @Inject
    ISplashPresenter<ISplashView> mPresenter;

    /**
     * Bound by ButterKnife.bind in injectComponent. onCreate sets its text right after
     * super.onCreate, so it relies on the binding already being in place by then.
     */
    @BindView(R.id.txtVersion)
    TextView tvVersion;

    /**
     * Used as the log tag and passed to every CancelableCallback created here.
     */
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Assigned once in onCreate and read later from the network callbacks.
     */
    private NetworkOperator networkOperator;
    LocalStorage localStorage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both singletons are initialised with this activity before getConfig runs, because its
        // callbacks use them.
        networkOperator = NetworkOperator.getInstance().init(this);
        this.localStorage = LocalStorage.getInstance().init(this);
        // For a version name of 1.2 and a version code of 12, this shows "Version: 1.2 (12)".
        tvVersion.setText("Version: "+ Utils.getAppVersion(this) + " (" + Utils.getAppVersionCode(this) + ")");
        getConfig();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
        // Attaching after inject means the presenter exists, and it gets this activity as its view
        // for the later showMainScreen callback.
        mPresenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));
    }

    /**
     * Ads are loaded only after the ad SDK reports that initialisation is done. The request
     * configuration is applied before the full-screen ad is loaded, so that load already uses it.
     */
    private void initAdMobAdvertising(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                setMobileAdConfig();
                AdUtils.loadFullScreenAdvertising(SplashActivity.this);
            }
        });
    }

    /**
     * Sets the configuration globally through MobileAds, so it applies to every ad request made
     * after this call.
     */
    private void setMobileAdConfig(){
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("2AB4A1F810465B26B1E8FD59F508042B"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    /**
     * Overridden hook that starts the ad SDK initialisation for this screen.
     */
    @Override
    protected void loadAds() {
        initAdMobAdvertising();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity itself is torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * If launched is true, MainActivity is opened. If it is false, UnitsActivity is opened with a
     * first-run command. In both cases the splash finishes, so Back does not return to it.
     */
    @Override
    public void showMainScreen(boolean launched) {
        if (launched)
            startActivity(new Intent(this, MainActivity.class));
        else {
            Intent intent = new Intent(this, UnitsActivity.class);
            // Tells UnitsActivity that it is handling the first run.
            intent.putExtra(AppConstants.EXTRA_COMMAND, AppConstants.EXTRA_FIST_RUN);
            startActivity(intent);
            finish();
        }
        finish();

    }

    @Override
    protected void init() {

    }

    @Override
    public void showNativeAds(UnifiedNativeAd nativeAd) {

    }

    /**
     * Every field is read from "data" before anything is saved. A missing or mistyped key
     * therefore throws JSONException before storage is touched, and the user sees the generic
     * error dialog.
     */
    private void getConfig() {
        networkOperator.getConfig(new CancelableCallback<ResponseBody>(TAG) {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null result is handled the same way as a failed request.
                JSONObject jsonObject = Utils.getResponseData(response);
                if (jsonObject != null) {
                    try {
                        // Only errorCode 0 counts as success; any other value shows the server's
                        // "messages" text.
                        int errorCode = jsonObject.getInt("errorCode");
                        if (errorCode == 0) {
                            int androidVersion = jsonObject.getJSONObject("data").getInt("android_version");
                            boolean androidForceUpdate = jsonObject.getJSONObject("data").getBoolean("force_update");
                            String playStoreUrl = jsonObject.getJSONObject("data").getString("playstore_url");
                            String bannerAdId = jsonObject.getJSONObject("data").getString("android_banner_ads_id");
                            String intersAdId = jsonObject.getJSONObject("data").getString("android_inters_ads_id");
                            String androidNativeAd = jsonObject.getJSONObject("data").getString("android_native_ad_id");
                            String privacyUrl = jsonObject.getJSONObject("data").getString("privacy_url");
                            boolean showAds = jsonObject.getJSONObject("data").getBoolean("android_show_ads");

                            // Only the ad IDs, the show-ads flag and the privacy URL are stored.
                            // The version, the force flag and the store URL are used only for the
                            // update decision below.
                            localStorage.saveString(Constants.BANNER_AD_ID, bannerAdId);
                            localStorage.saveString(Constants.INTERS_AD_ID, intersAdId);
                            localStorage.saveBoolean(Constants.SHOW_ADS, showAds);
                            localStorage.saveString(Constants.NATIVE_AD_ID, androidNativeAd);
                            localStorage.saveString(Constants.PRIVACY_URL, privacyUrl);

                            //to get token firebase
                            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                                Log.d(TAG, "register: token received");
                            });

                            // For example, a server value of 15 against installed code 14 shows
                            // the update dialog, while 14 against 14 carries on.
                            if (androidVersion > Utils.getAppVersionCode(SplashActivity.this)) {
                                //newer version available
                                showUpdateDialog(androidForceUpdate, playStoreUrl);
                            } else {
                                // IS_LOGIN defaults to false, so a fresh install goes through
                                // createUser.
                                if (localStorage.getBoolean(Constants.IS_LOGIN, false)) {
                                    // updateUser runs asynchronously and start does not wait for
                                    // it, so navigation goes ahead while the token is being
                                    // refreshed.
                                    updateUser();
                                    start();
                                } else {
                                    createUser();
                                }
                            }
                        } else {
                            // If "messages" is missing, the JSONException below replaces it with
                            // the generic error text.
                            showErrorDialog(jsonObject.getString("messages"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors show the generic message; retrying restarts the whole
                        // configuration fetch.
                        showErrorDialog(getString(R.string.error_api));
                    }
                } else {
                    showErrorDialog(getString(R.string.error_api));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // Network failures also end in a retry dialog.
                showErrorDialog(getString(R.string.error_api));
            }
        });
    }

    /**
     * Gets the Firebase instance token, registers it with the server and stores the returned
     * access token. Only after that does it mark the device as logged in and call start, so
     * navigation waits for registration to succeed.
     */
    private void createUser() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            Log.d(TAG, "register: token received");
            //to register token
            networkOperator.registerDevice(newToken, new CancelableCallback<ResponseBody>(TAG) {
                @Override
                public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    JSONObject jsonObject = Utils.getResponseData(response);
                    if (jsonObject != null) {
                        try {
                            // A response without "access_token" ends in the error dialog, and
                            // retrying runs getConfig again from the start.
                            String token = jsonObject.getString("access_token");
                            localStorage.saveString(Constants.TOKEN, token);
                            // The device counts as logged in once its token is stored.
                            localStorage.saveBoolean(Constants.IS_LOGIN, true);
                            start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrorDialog(getString(R.string.error_api));
                        }
                    } else {
                        showErrorDialog(getString(R.string.error_api));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    showErrorDialog(getString(R.string.error_api));
                }
            });
        });
    }

    /**
     * Registers the current instance token again and stores the new access token. Errors here show
     * no dialog, so a failed refresh never blocks the navigation that start already scheduled.
     */
    private void updateUser() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            //to register token
            networkOperator.registerDevice(newToken, new CancelableCallback<ResponseBody>(TAG) {
                @Override
                public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    JSONObject jsonObject = Utils.getResponseData(response);
                    if (jsonObject != null) {
                        try {
                            String token = jsonObject.getString("access_token");
                            localStorage.saveString(Constants.TOKEN, token);
                        } catch (JSONException ignored) {

                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                }
            });
        });
    }

    /**
     * Posts handleShowNextScreen 100 ms later through a Handler tied to the calling thread's
     * looper.
     */
    final void start() {
        new Handler().postDelayed(
                () -> mPresenter.handleShowNextScreen()
                , 100);
    }

    /**
     * Confirming opens playStoreUrl with ACTION_VIEW and closes the splash. When
     * androidForceUpdate is true there is no cancel button, so the store is the only way on.
     */
    private void showUpdateDialog(boolean androidForceUpdate, String playStoreUrl) {
        IonAlert ionAlert = new IonAlert(SplashActivity.this, IonAlert.WARNING_TYPE)
                .setTitleText(getString(R.string.update_available))
                .setContentText(getString(R.string.update_message))
                .setConfirmText(getString(R.string.update))
                .setConfirmClickListener(alert -> {
                    alert.dismissWithAnimation();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(playStoreUrl));
                    startActivity(i);
                    finish();
                });
        // Back presses and outside touches cannot dismiss the dialog; only its buttons can.
        ionAlert.setCancelable(false);
        // Cancel goes on as the normal path does: a registered device refreshes its token and
        // starts, a new one registers first.
        if (!androidForceUpdate) {
            ionAlert.showCancelButton(true);
            ionAlert.setCancelText(getString(R.string.cancel_label));
            ionAlert.setCancelClickListener(alert -> {
                alert.dismissWithAnimation();
                if (localStorage.getBoolean(Constants.IS_LOGIN, false)) {
                    updateUser();
                    start();
                } else {
                    createUser();
                }
            });
        }
        ionAlert.show();
    }

    /**
     * The dialog cannot be cancelled, so the user's only choice is retry, which calls getConfig
     * again and repeats the whole startup sequence.
     */
    final void showErrorDialog(String error) {
        IonAlert ionAlert = new IonAlert(this, IonAlert.ERROR_TYPE)
                .setTitleText("Oops!")
                .setContentText(error)
                .setConfirmText(getString(R.string.retry))
                .setConfirmClickListener(alert -> {
                    alert.dismissWithAnimation();
                    getConfig();
                });
        ionAlert.setCancelable(false);
        ionAlert.show();
    }
}
