package app.di;

/**
 * Holds one app component reference, fixed at construction.
 */
public final class SingletonHolder {

    public final AppComponent2 component;

    public SingletonHolder(AppComponent2 component) {
        this.component = component;
    }
}
