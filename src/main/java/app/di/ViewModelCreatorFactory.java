/*
 * Supplies a ViewModelFactory through Dagger's Factory contract. It keeps a provider for the map
 * from ViewModel classes to their providers. Each get call pulls the current map from that
 * provider and hands it to newInstance, which wraps it in a new ViewModelFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelCreatorFactory implements Factory<ViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators;

    public ViewModelCreatorFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators) {
        this.creators = creators;
    }

    public static ViewModelCreatorFactory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators) {
        return new ViewModelCreatorFactory(creators);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new ViewModelFactory(creators);
    }

    @Override
    public ViewModelFactory get() {
        // Nothing is cached, so every call builds a separate ViewModelFactory around the map
        // returned at that moment.
        return newInstance(creators.get());
    }

}
