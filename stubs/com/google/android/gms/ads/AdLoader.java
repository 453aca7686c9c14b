// Stand-in for Google Mobile Ads: the ad service is not rebuilt here, so a load never delivers an
// ad: its listener's onAdFailedToLoad runs on the main thread instead. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The builder keeps only the ad listener. The native-ad listener, the options, the context and the
 * ad unit id are all dropped, so nothing the app registers for a loaded ad ever runs.
 */
public class AdLoader {
  /** The code the real service reports when it has no ad to fill a request. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private final AdListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean loading;

  private AdLoader(AdListener listener) {
    this.listener = listener;
  }

  public boolean isLoading() {
    return loading;
  }

  public void loadAd(AdRequest request) {
    loading = true;
    handler.post(() -> {
      loading = false;
      if (listener != null) {
        listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build"));
      }
    });
  }

  public static class Builder {
    private AdListener listener;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(listener);
    }
  }
}
