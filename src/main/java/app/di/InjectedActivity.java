/*
 * Activity base that injects itself through the ScreenInjector view of its component once its
 * context is available, guarded by its own flag.
 */
package app.di;

public abstract class InjectedActivity extends BaseActivity {

    public boolean screenInjected = false;

    public InjectedActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public void injectActivity() {
        if (!screenInjected) {
            screenInjected = true;
            ScreenInjector injector = ((ScreenInjector) generatedComponent());
            // Subclasses must be MediaPickerActivity, or this cast throws.
            injector.injectScreen((MediaPickerActivity) this);
        }
    }
}
