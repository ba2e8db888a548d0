/*
 * Activity-retained component created by ModuleHolder.build(). It keeps the AppComponent2, hands
 * out ComponentPair builders for activity components, and serves a single
 * ActivityRetainedLifecycle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ComponentImpl extends ApplicationContextBase {

    public final AppComponent2 component;
    public final ComponentImpl self = this;
    public Provider<ActivityRetainedLifecycle> provider;

    public ComponentImpl(AppComponent2 component) {
        this.component = component;
        // DoubleCheck caches the first get(). ObjectProvider makes a new RetainedLifecycleImpl on
        // every call, yet this component returns the same lifecycle for its whole life.
        provider = DoubleCheck.provider(new ObjectProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(component, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    public static final class ObjectProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
