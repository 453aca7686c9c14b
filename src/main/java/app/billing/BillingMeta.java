package app.billing;

import hint.ConstantHint;

/** Provides the library publish version. */
public final class BillingMeta {

  /** Library publish version. */
  @ConstantHint public static final String versionName = "4.0.0";

  /** Library package name. */
  @ConstantHint public static final String packageName = "com.android.billingclient";
}
