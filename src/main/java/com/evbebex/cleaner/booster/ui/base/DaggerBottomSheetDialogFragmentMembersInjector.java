/*
 * Injects a BaseBottomSheetFragment with two dispatching injectors. injectMembers takes one
 * injector for Object targets and one for Fragment targets from its providers. It writes them, in
 * that order, into the androidInjector and childFragmentInjector fields. Unlike the
 * view-model-specific injectors, it sets no factory. Both setters are static, so code that already
 * holds the values can assign them directly.
 */
package com.evbebex.cleaner.booster.ui.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class DaggerBottomSheetDialogFragmentMembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  /**
   * Resolves the injector used for any object injected through this bottom sheet.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Resolves the Fragment-typed injector kept apart from the general one, so that nested fragments
   * can be injected through it.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DaggerBottomSheetDialogFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new DaggerBottomSheetDialogFragmentMembersInjector(androidInjectorProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    // Both providers are read on every call; the two assignments are independent, and neither
    // reads the other's field.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.base.DaggerBottomSheetDialogFragment.androidInjector")
  public static void injectAndroidInjector(BaseBottomSheetFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The field must be accessible from this package; the value is stored without a null check.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.base.DaggerBottomSheetDialogFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(BaseBottomSheetFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // Stores the Fragment-typed dispatcher separately from the general injector set above.
    instance.childFragmentInjector = childFragmentInjector;
  }
}
