package app.di;

import android.app.Application;

import com.torvavik.base.TorvavikApp;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Created eagerly with the application, so unlike activities and fragments no lazy locking is
     * needed.
     */
    public final d_2 componentManager = new d_2(new e_2() {});
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.e0();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The cast needs this to be a TorvavikApp.
        if (!injected) {
            injected = true;
            AppInjector injector = ((AppInjector) generatedComponent());

            injector.injectApp((TorvavikApp) this);
        }
        super.onCreate();
    }
}
