/*
 * Declares a fragment-scoped subcomponent for InstalledAppInfoDialog and binds its factory into
 * the class-keyed injector map. A DispatchingAndroidInjector reads that map to build the dialog's
 * injector when injection is requested.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import dagger.Binds;

import dagger.Module;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;

import dagger.multibindings.IntoMap;

import app.di.FragmentScope;

@Module(subcomponents = {InstalledAppInfoDialogModule.InstalledAppInfoDialogSubcomponent.class
})
public abstract class InstalledAppInfoDialogModule {
  private InstalledAppInfoDialogModule() {
  }

  // The map key is InstalledAppInfoDialog.class; the Builder is bound without any adapting code.
  @Binds
  @IntoMap
  @ClassKey(InstalledAppInfoDialog.class)
  abstract AndroidInjector.Factory<?> bindInstalledAppInfoDialogInjectorFactory(InstalledAppInfoDialogSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface InstalledAppInfoDialogSubcomponent extends AndroidInjector<InstalledAppInfoDialog> {
   @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<InstalledAppInfoDialog> {}
  }
}
