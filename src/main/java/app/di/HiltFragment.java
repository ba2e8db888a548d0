/*
 * Fragment base that gives subclasses Hilt's fragment component, a wrapped context and Hilt's
 * view-model factory, and injects them once. Either onAttach overload builds the context wrapper
 * and then injects by casting the component to ComponentInjector and this to BaseFragment, so each
 * subclass must be a BaseFragment. The component manager is made lazily under componentLock. The
 * first wrapper is reused by getContext.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Read once, from the first attached context. True means Hilt's getContext fix is off, so
     * getContext keeps returning the wrapper after detach.
     */
    public boolean hasBaseContext;

    /**
     * volatile so the unlocked first null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Never cleared here; onAttach(Activity) checks that it still belongs to the activity being
     * attached.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Both onAttach overloads call injectFragment; this flag keeps injection to one run per
     * instance.
     */
    public boolean injected = false;

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            // Second check under the lock, so two threads that both saw null still create only one
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; both stay fixed afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            // Set before the call, so a failed cast or injection is not retried on a later attach.
            injected = true;
            ComponentInjector injector = ((ComponentInjector) generatedComponent());
            injector.injectComponent((BaseFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Worked case: before any attach, super.getContext() is null and hasBaseContext is false,
        // so null is returned. After detach with the fix disabled, hasBaseContext is true and the
        // stored wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Passes the layout id to Fragment, so the view is inflated from it without overriding
     * onCreateView.
     */
    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltFragment() {
        super();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated through the clone get a context wrapped with this fragment, so they can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the activity this fragment is attached to.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
