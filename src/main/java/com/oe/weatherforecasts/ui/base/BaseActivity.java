/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId and then calls
 * injectComponent, init and loadAds in that order, so subclasses can bind views in injectComponent
 * and use them in init. It builds and caches the Dagger activity component, which BaseFragment
 * reaches through its host, and releases a stored ButterKnife unbinder on destroy.
 */
package com.oe.weatherforecasts.ui.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.ApplicationImpl;
import com.oe.weatherforecasts.di.component.ActivityComponent;
import com.oe.weatherforecasts.di.component.DaggerActivityComponent;
import com.oe.weatherforecasts.di.module.ActivityModule;

public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent mActivityComponent;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        injectComponent();
        init();
        loadAds();
    }

    public ActivityComponent getActivityComponent() {
        // Built on the first call and reused afterwards, so the activity and its fragments share
        // one component.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule())
                    .applicationComponent(((ApplicationImpl) getApplication()).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public boolean hasPermission(String permission) {
        // Below Android M permissions are granted at install, so this reports true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // Below M nothing is requested, so no permission result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    public void addFragment(Fragment fragment, String tag, int containerId) {
        // commit() is asynchronous, so the fragment is not yet added when this returns.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    @Override
    protected void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void injectComponent();

    protected abstract void init();

    protected abstract void loadAds();

    public abstract void showNativeAds(UnifiedNativeAd nativeAd);
}
