/*
 * Builds the service component manager lazily on first request and uses its component to inject
 * the service once, before the lifecycle's own setup runs.
 */
package tracking;

import androidx.lifecycle.LifecycleService;

import app.tracking.TrackingInjector;
import com.torvavik.screens.dogWalking.services.TrackingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of TrackingService: a lifecycle-aware service that injects itself once, before its
 * own onCreate runs, through the service component.
 */
public abstract class ServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {

    public final Object componentManagerLock = new Object();
    /**
     * This is volatile so that a thread passing the unlocked null check sees a manager that
     * another thread has fully published.
     */
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override public final Object generatedComponent() {
        // This is double-checked locking. The second null check, under the lock, keeps two racing
        // threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public void onCreate() {
        // The flag is set before injecting, so a repeated onCreate skips injection. The cast
        // throws unless this instance is a TrackingService.
        if (!injected) {
            injected = true;
            ((TrackingInjector) generatedComponent()).injectTrackingService((TrackingService) this);
        }
        // The superclass runs only after injection, so lifecycle setup starts with the injected
        // fields already set.
        super.onCreate();
    }
}
