/*
 * Registers a subcomponent for ConfirmDeleteDialog. Its Builder is bound into the AndroidInjector
 * factory map under the ConfirmDeleteDialog class key, so dispatching injection creates this
 * subcomponent to inject each dialog.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoDeleteDialogFragmentAltModule.PhotoDeleteDialogFragmentAltSubcomponent.class)
public abstract class PhotoDeleteDialogFragmentAltModule {
  private PhotoDeleteDialogFragmentAltModule() {
  }

  /**
   * The class key, the AndroidInjector type argument and the Builder's factory type all name
   * ConfirmDeleteDialog, and they must stay in step.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfirmDeleteDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoDeleteDialogFragmentAltSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface PhotoDeleteDialogFragmentAltSubcomponent extends
      AndroidInjector<ConfirmDeleteDialog> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ConfirmDeleteDialog> {}
  }
}
