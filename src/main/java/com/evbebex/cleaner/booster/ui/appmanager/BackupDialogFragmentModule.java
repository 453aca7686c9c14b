/*
 * Declares a fragment-scoped subcomponent for BackupDialogFragment. Its factory is placed in the
 * injector map under the dialog's class, so that a DispatchingAndroidInjector can look up the
 * injector when the dialog asks for injection.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import dagger.Binds;

import dagger.Module;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;

import dagger.multibindings.IntoMap;

import app.di.FragmentScope;

@Module(subcomponents = {BackupDialogFragmentModule.BackupDialogFragmentSubcomponent.class
})
public abstract class BackupDialogFragmentModule {
  private BackupDialogFragmentModule() {
  }

  // Maps BackupDialogFragment.class to the subcomponent's Builder; lookup is by exact class, so a
  // subclass of the dialog would not match this entry.
  @Binds
  @IntoMap
  @ClassKey(BackupDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindBackupDialogFragmentInjectorFactory(BackupDialogFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface BackupDialogFragmentSubcomponent extends AndroidInjector<BackupDialogFragment> {
   @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BackupDialogFragment> {}
  }
}
