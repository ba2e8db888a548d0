package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builds the view model component for one view model from the app-wide and the activity-retained
 * components. The saved state handle and lifecycle are taken but not used by any view model here.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final AppComponent2 component;
    public final ComponentImpl parent;

    public ViewModelComponentBuilder(AppComponent2 component, ComponentImpl parent) {
        this.component = component;
        this.parent = parent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactoryProvider(component, parent);
    }
}
