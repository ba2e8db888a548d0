/*
 * Application base that builds the app-wide AppComponent2 and injects the application into it
 * once, as the first step of onCreate. generatedComponent() forwards to an
 * ApplicationComponentManager, whose supplier creates the component around an
 * ApplicationContextModule for this application.
 */
package app.di;

import android.app.Application;

import com.torvavik.base.TorvavikApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * ApplicationComponentManager calls this supplier on first use and returns that same component
     * afterwards.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent2(new ApplicationContextModule(HiltApplication.this));
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The cast needs this to be a TorvavikApp.
        if (!injected) {
            // Set before injecting, so a second onCreate call skips injection.
            injected = true;
            AppInjector injector = ((AppInjector) generatedComponent());

            injector.injectApp((TorvavikApp) this);
        }
        super.onCreate();
    }
}
