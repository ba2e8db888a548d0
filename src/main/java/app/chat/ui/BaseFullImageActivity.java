/*
 * Binding-based base that injects FullImageActivity once, driven by a FullImageContextListener
 * registered during construction.
 */
package app.chat.ui;

import com.torvavik.screens.chat.FullImageActivity;

import androidx.viewbinding.ViewBinding;
import app.di.BaseBindingActivity;

public abstract class BaseFullImageActivity<V extends ViewBinding> extends BaseBindingActivity<V> {
    public boolean injected = false;

    public BaseFullImageActivity() {
        addOnContextAvailableListener(new FullImageContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            // The generated component must implement FullImageInjector, and this must be a
            // FullImageActivity, or the casts throw.
            FullImageInjector injector = (FullImageInjector) generatedComponent();
            injector.injectFullImage((FullImageActivity) this);
        }
    }
}
