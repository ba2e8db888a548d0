/*
 * Binding-based base that injects NewGroupDetails one time, started from a
 * NewGroupDetailsContextListener registered during construction.
 */
package app.chat.ui;

import com.torvavik.screens.chat.NewGroupDetails;

import androidx.viewbinding.ViewBinding;
import app.di.BaseBindingActivity;

public abstract class BaseNewGroupDetailsActivity<V extends ViewBinding> extends BaseBindingActivity<V> {
    public boolean injected = false;

    public BaseNewGroupDetailsActivity() {
        addOnContextAvailableListener(new NewGroupDetailsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // Set before the call, so neither a repeat callback nor a throwing injection leads to
            // a second attempt.
            injected = true;
            NewGroupDetailsInjector injector = (NewGroupDetailsInjector) generatedComponent();
            injector.injectNewGroupDetails((NewGroupDetails) this);
        }
    }
}
