package app.di;

/**
 * Holds the app component and an activity component, fixed at construction.
 */
public final class ServiceProviders {
    public final AppComponent2 component;
    public final ActivityComponentImpl provider;

    public ServiceProviders(AppComponent2 component, ComponentImpl componentImpl,
                            ActivityComponentImpl componentImpl1) {
        this.component = component;
        this.provider = componentImpl1;
    }
}
