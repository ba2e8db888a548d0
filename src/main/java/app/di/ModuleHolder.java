package app.di;

/**
 * Holds one app component reference, fixed at construction.
 */
public final class ModuleHolder {

    public final AppComponent2 component;

    public ModuleHolder(AppComponent2 component) {
        this.component = component;
    }
}
