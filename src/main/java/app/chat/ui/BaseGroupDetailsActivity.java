/*
 * Binding-based base that performs one-time injection of GroupDetails when the activity's context
 * becomes available.
 */
package app.chat.ui;

import com.torvavik.screens.chat.GroupDetails;

import androidx.viewbinding.ViewBinding;
import app.di.BaseBindingActivity;

public abstract class BaseGroupDetailsActivity<V extends ViewBinding> extends BaseBindingActivity<V> {
    public boolean injected = false;

    public BaseGroupDetailsActivity() {
        // Registered in the constructor so the hook is in place before any context callback
        // arrives.
        addOnContextAvailableListener(new GroupDetailsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            GroupDetailsInjector injector = (GroupDetailsInjector) generatedComponent();
            injector.injectGroupDetails((GroupDetails) this);
        }
    }
}
