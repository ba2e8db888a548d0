/*
 * Activity base that supplies Hilt's activity component and view-model factory and injects the
 * activity once. generatedComponent() creates the ActivityComponentManager lazily under
 * componentLock. injectActivity casts the component to ActivityInjector and this to BaseActivity,
 * so subclasses must be BaseActivity.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so later calls return at once even if this one throws.
            injected = true;
            ActivityInjector injector = ((ActivityInjector) generatedComponent());

            injector.injectActivity((BaseActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
