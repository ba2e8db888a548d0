/*
 * Base class for a Firebase messaging service that builds its dependency component on first demand
 * and uses it to inject the service during onCreate. generatedComponent lazily creates one
 * ServiceComponentManager that every later call reuses. onCreate casts that component to
 * MessagingServiceInjector and injects before calling the parent's onCreate, so the concrete
 * service must be a MyFirebaseMessagingService.
 */
package app.notifications.hilt2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torvavik.notifications.MyFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    // Creates the component manager lazily with double-checked locking.
    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Injects the service's dependencies once before the service starts.
    @Override public final void onCreate() {
        if (!injected) {
            injected = true;

            ((MessagingServiceInjector) generatedComponent()).injectMessagingService((MyFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
