/*
 * Activity that places a DemoFragment in its container frame during init.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.base.BaseActivity;

public class DemoActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    @Override
    protected void init() {
        // Gives addFragment the fragment's class name as its identifying string.
        addFragment(DemoFragment.newInstance(), DemoFragment.class.getName(),R.id.container);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the base class must already have set the
        // layout or the container lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void loadAds() {

    }

    @Override
    public void showNativeAds(UnifiedNativeAd nativeAd) {

    }
}
