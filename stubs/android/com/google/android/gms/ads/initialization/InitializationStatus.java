// Stand-in for Google Mobile Ads' InitializationStatus (no ad SDK here): handed to the completion listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
