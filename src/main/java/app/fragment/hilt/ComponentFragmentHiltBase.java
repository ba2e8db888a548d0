/*
 * Getting a context, attaching and inflating all route through ensureContextWrapper, which creates
 * the wrapper and reads the context-fix flag only on its first call. injectFragment then casts the
 * generated component to ComponentFragmentInjector and passes this fragment in.
 */
package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.compat2.FragmentContextCheck;
import app.di.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt fragment base: wraps the fragment's context in a
 * {@link ViewComponentManager.FragmentContextWrapper} and injects the
 * fragment once when it is attached.
 */
public abstract class ComponentFragmentHiltBase extends BaseFragment {

    /**
     * Null until ensureContextWrapper first creates it; this class never clears it, and
     * onAttach(Activity) compares it with each new activity.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater onto a new wrapper around the inflater itself, so inflated
        // views get a context tied to this fragment rather than the cached wrapper.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
            contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectFragment();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        // Both casts must hold: the component must implement ComponentFragmentInjector and this
        // must be a ComponentFragmentTarget, or ClassCastException is thrown after the flag is
        // already true.
        if (!injected) {
            injected = true;
            ((ComponentFragmentInjector) generatedComponent()).injectComponentFragment((ComponentFragmentTarget) this);
        }
    }
}
