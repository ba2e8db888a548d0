/*
 * Binding-based base that injects the all-communities screen one time, using a listener the
 * constructor registers for the activity's context-available callback.
 */
package app.chat.ui;

import com.torvavik.screens.chat.AllCommunitiesActivity;

import androidx.viewbinding.ViewBinding;
import app.di.BaseBindingActivity;

public abstract class BaseAllCommunitiesActivity<V extends ViewBinding> extends BaseBindingActivity<V> {
    public boolean injected = false;

    public BaseAllCommunitiesActivity() {
        addOnContextAvailableListener(new AllCommunitiesContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            AllCommunitiesInjector injector = (AllCommunitiesInjector) generatedComponent();
            // The cast requires the concrete class to be AllCommunitiesActivity; otherwise a
            // ClassCastException is thrown.
            injector.injectAllCommunities((AllCommunitiesActivity) this);
        }
    }
}
