/*
 * Fragment component builder. Each build() returns a new ScreenInjectorImpl over the AppComponent2
 * and the ActivityComponentImpl held here, so every fragment that builds a component gets its own
 * instance.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ServiceProviders implements FragmentComponentBuilder {
    public final AppComponent2 component;
    public final ActivityComponentImpl provider;

    public ServiceProviders(AppComponent2 component, ComponentImpl componentImpl,
                            ActivityComponentImpl componentImpl1) {
        this.component = component;
        this.provider = componentImpl1;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this so the chain reaches build().
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new ScreenInjectorImpl(component, provider);
    }
}
