/*
 * FrameLayout that only toggles its own visibility: visible when given a non-null native ad, gone
 * for null.
 */
package com.oe.weatherforecasts.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shown only once it is given a native ad.
 */
public class NativeAdsView extends FrameLayout {
    public NativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setVisibility(nativeAd != null ? VISIBLE : GONE);
    }
}
