/*
 * Connects a fragment to Hilt, injecting it as a TestimonialFragment through
 * SearchFragmentInjector. Attachment creates the context wrapper if needed and injects. getContext
 * serves that wrapper, and every layout inflater is cloned onto a new fragment-bound wrapper.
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

public abstract class SearchFragmentHiltBase extends BaseFragment {

    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Guards injectFragment so the injector runs once per instance, whichever onAttach overload
     * runs first.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Example: before any attach the base context is null and the flag is false, so null is
        // returned.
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
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs after super.onAttach but before ensureContextWrapper, so it sees only a wrapper
        // kept from an earlier attach.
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
            // Uses super.getContext because the overriding getContext would call back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((TestimonialFragment) this);
        }
    }
}
