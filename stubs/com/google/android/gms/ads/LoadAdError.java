// Stand-in for Google Mobile Ads: the ad service is not rebuilt here. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * The code and message are discarded.
 */
public class LoadAdError {
  public LoadAdError(int code, String message) {}
}
