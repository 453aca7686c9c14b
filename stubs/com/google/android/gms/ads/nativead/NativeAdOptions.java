// Stand-in for Google Mobile Ads: the ad service is not rebuilt here. Only the members the app calls.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * The video options given to it are dropped.
 */
public class NativeAdOptions {
  private NativeAdOptions() {}

  public static class Builder {
    public Builder setVideoOptions(VideoOptions videoOptions) {
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
