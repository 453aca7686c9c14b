package app.di;

import androidx.lifecycle.ViewModel;

import app.inject.Provider;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import java.util.Map;

@e_2
@r_2
@s_2
public final class ViewModelCreatorFactory implements h_2<ViewModelFactory> {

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
        return newInstance(creators.get());
    }

}
