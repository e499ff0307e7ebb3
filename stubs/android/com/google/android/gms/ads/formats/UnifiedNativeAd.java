// Stand-in for Google Mobile Ads' UnifiedNativeAd (no ad server here): the type of a native ad; none is ever loaded.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
