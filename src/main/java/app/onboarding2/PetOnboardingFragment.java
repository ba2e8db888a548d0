/*
 * Dialog fragment base that creates its Hilt component manager lazily under a lock, serves a
 * cached context wrapper from getContext, routes view model creation through Hilt's fragment
 * factory, and injects on attach. Both attach overloads build the wrapper first and then inject,
 * and the injected flag keeps the second path from injecting again. The activity check on attach
 * runs against any wrapper left from an earlier attach.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.compat2.FragmentContextCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Owns its component and context wrapper, and injects itself as a PetPromptDialog on
 * the first attach.
 */
public abstract class PetOnboardingFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /** The Hilt component for this {@link GeneratedComponentManager}. */
    public volatile FragmentComponentManager component;

    /** Used to ensure the component has only been created once. */
    public final Object componentLock = new Object();

    /**
     * Held as a plain ContextWrapper; it is built once by ensureContextWrapper and then returned
     * by getContext.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Taken from FragmentContextCheck when the wrapper is first built; while true, getContext
     * returns the old wrapper even with no base context.
     */
    public boolean hasActivityContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: two threads may both see null, but only the first to enter the
        // lock creates the manager, and volatile makes that instance visible to the second.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds and holds the component itself; this method only creates the manager.
        return component.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The guard makes every call after the first a no-op, which lets both attach overloads and
        // getContext call this freely.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasActivityContext = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and the flag is false, so null is returned
        // instead of a wrapper around null.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // The superclass factory is passed to Hilt's fragment factory as its base, so view models
        // come through Hilt with the default factory underneath.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so the other attach overload, or a re-entrant call,
        // skips injection; the cast requires this instance to be a PetPromptDialog.
        if (!injected) {
            injected = true;
            ((OnboardingActivityInjector) generatedComponent()).injectActivity((PetPromptDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on each call, separate from the cached
        // contextWrapper.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    // Rejects re-attaching a retained fragment to a different activity.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so a wrapper from an earlier attach is compared with
        // the new activity; on a first attach it is null and the check passes.
        android.content.ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After a successful check this builds the wrapper if needed, then injection follows under
        // the same once-only flag as the Context overload.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnboardingActivityInjector) generatedComponent()).injectActivity((PetPromptDialog) this);
        }
    }
}
