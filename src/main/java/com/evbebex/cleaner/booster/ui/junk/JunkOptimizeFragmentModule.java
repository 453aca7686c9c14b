/*
 * Registers JunkOptimizeFragment with dagger.android. The bind method places the subcomponent's
 * Builder into the class-keyed map of injector factories, and the subcomponents attribute lets
 * Dagger supply that Builder. The dispatching injector looks up an entry by the fragment's exact
 * runtime class.
 */
package com.evbebex.cleaner.booster.ui.junk;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

@Module(subcomponents = JunkOptimizeFragmentModule.JunkOptimizeFragmentSubcomponent.class)
public abstract class JunkOptimizeFragmentModule {
    /**
     * The constructor is private and the class is abstract, so no instance can be created; Dagger
     * only reads the annotations.
     */
    private JunkOptimizeFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(JunkOptimizeFragment.class)
    abstract AndroidInjector.Factory<?> bindJunkOptimizeFragmentInjector(JunkOptimizeFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface JunkOptimizeFragmentSubcomponent
            extends AndroidInjector<JunkOptimizeFragment> {
        /**
         * Each injection creates a new subcomponent, so FragmentScope bindings are per fragment
         * instance.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<JunkOptimizeFragment> {}
    }
}
