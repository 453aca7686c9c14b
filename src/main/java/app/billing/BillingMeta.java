package app.billing;

import androidx.annotation.NonNull;

/** Provides the library publish version. */
public final class BillingMeta {

  /** Library publish version. */
  @NonNull public static final String versionName = "4.0.0";

  /** Library package name. */
  @NonNull public static final String packageName = "com.android.billingclient";
}
