/*
 * ViewModelBuilder that only holds the AppComponent2 and its ComponentImpl parent; it declares no
 * methods of its own.
 */
package app.di;

import app.builders.ViewModelBuilder;

public final class ModelFactory implements ViewModelBuilder {

    public final AppComponent2 component;
    public final ComponentImpl parent;

    public ModelFactory(AppComponent2 component, ComponentImpl componentImpl) {
        this.component = component;
        this.parent = componentImpl;
    }
}
