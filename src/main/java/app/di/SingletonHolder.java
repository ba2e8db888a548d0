/*
 * Service component builder: each build() returns a new ServiceInjector over the held
 * AppComponent2.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class SingletonHolder implements ServiceComponentBuilder {

    public final AppComponent2 component;

    public SingletonHolder(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // Returns this so Hilt's service(...).build() chain reaches build().
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceInjector(component);
    }
}
