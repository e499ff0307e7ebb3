// Stand-in for Google Mobile Ads' LoadAdError (no ad SDK here): the code of a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
