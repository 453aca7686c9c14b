// Stand-in for Google Mobile Ads: the ad service is not rebuilt here. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * setStartMuted is ignored and the options hold nothing.
 */
public class VideoOptions {
  private VideoOptions() {}

  public static class Builder {
    public Builder setStartMuted(boolean startMuted) {
      return this;
    }

    public VideoOptions build() {
      return new VideoOptions();
    }
  }
}
