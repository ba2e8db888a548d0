package app.di;

/**
 * ComponentImpl.a() builds a new one per call, with itself as parent.
 */
public final class ComponentPair {

    public final AppComponent2 component;
    public final ComponentImpl parent;

    public ComponentPair(AppComponent2 component, ComponentImpl parent) {
        this.component = component;
        this.parent = parent;
    }
}
