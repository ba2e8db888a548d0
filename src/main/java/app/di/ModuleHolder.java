/*
 * Activity-retained component builder: each build() returns a new ComponentImpl over the held
 * AppComponent2.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ModuleHolder implements ActivityRetainedComponentBuilder {

    public final AppComponent2 component;

    public ModuleHolder(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns this so the chained setter call goes on to build(), which needs only the
        // AppComponent2.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ComponentImpl(component);
    }
}
