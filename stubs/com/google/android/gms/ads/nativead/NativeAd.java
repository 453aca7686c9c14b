// Stand-in for Google Mobile Ads: the ad service is not rebuilt here and never creates a NativeAd.
// Only the members the app calls.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
  public abstract void destroy();

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
