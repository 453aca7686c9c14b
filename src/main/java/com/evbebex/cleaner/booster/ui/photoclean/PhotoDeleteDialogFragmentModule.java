/*
 * Binds the Builder of a FragmentScope subcomponent into the AndroidInjector factory map under the
 * ConfirmDeleteDialog class key. Dispatching injection uses that entry to build a subcomponent and
 * inject each dialog.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhotoDeleteDialogFragmentModule.PhotoDeleteDialogFragmentSubcomponent.class)
public abstract class PhotoDeleteDialogFragmentModule {
  private PhotoDeleteDialogFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(ConfirmDeleteDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoDeleteDialogFragmentSubcomponent.Builder builder);

  /**
   * Scoped bindings live as long as one subcomponent, and a new subcomponent is made for each
   * injected dialog.
   */
  @Subcomponent
  @FragmentScope
  public interface PhotoDeleteDialogFragmentSubcomponent extends
      AndroidInjector<ConfirmDeleteDialog> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ConfirmDeleteDialog> {}
  }
}
