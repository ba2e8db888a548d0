/*
 * Bottom-sheet dialog base that gives subclasses Hilt's fragment component, a context wrapped by
 * FragmentComponentManager, and Hilt's view-model factory. It also injects fields once. Either
 * onAttach overload builds the wrapper and then injects by casting the component to
 * FragmentInjector and this to UserBaseFragment, so each subclass must be a UserBaseFragment. The
 * component manager is created lazily under componentLock, and the first wrapper is kept.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Fixed when the wrapper is first built. It is true when Hilt's getContext fix is disabled for
     * that context, which lets getContext keep returning the wrapper after detach.
     */
    public boolean hasBaseContext;
    /**
     * volatile so a thread that passes the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built on the first attach and not cleared in this class; onAttach(Activity) checks it
     * against each later activity.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            // The recheck under the lock stops two threads that both saw null from creating two
            // managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Worked case: before the first attach, super.getContext() is null and hasBaseContext is
        // still false, so null is returned. After a detach with the fix disabled, hasBaseContext
        // is true and the old wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void injectFragment() {
        if (!injected) {
            // Set before the cast and call, so if either throws, a later attach does not try
            // again.
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());

            injector.injectFragment((UserBaseFragment) this);
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The clone carries a context wrapped with this fragment, so views inflated through it can
        // reach the fragment component.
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
