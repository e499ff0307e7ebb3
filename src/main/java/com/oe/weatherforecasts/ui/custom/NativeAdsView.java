package com.oe.weatherforecasts.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds a native ad; it shows only once it is given one.
 */
public class NativeAdsView extends FrameLayout {
    private UnifiedNativeAd mNativeAd;

    public NativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        mNativeAd = nativeAd;
        setVisibility(nativeAd != null ? VISIBLE : GONE);
    }
}
