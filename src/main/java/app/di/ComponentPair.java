/*
 * Activity component builder from ComponentImpl.activityComponentBuilder(). Each build() creates a
 * new ActivityComponentImpl over the shared AppComponent2 and that retained component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {

    public final AppComponent2 component;
    public final ComponentImpl parent;

    public ComponentPair(AppComponent2 component, ComponentImpl parent) {
        this.component = component;
        this.parent = parent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this so Hilt's chained activity(...).build() call reaches build().
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(component, parent);
    }
}
