/*
 * Fragment base that gives a PollsFragment a Hilt FragmentContextWrapper around its host context
 * and injects it once through FragmentInjectorAlt. Either onAttach overload creates the wrapper if
 * absent and then injects, with the null check and the flag keeping repeats harmless. getContext
 * hands out the cached wrapper, the inflater gets a new one each time, and the first activity
 * stays bound through the cached wrapper.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.compat2.FragmentContextCheck;
import app.di.UserBaseFragment;

public abstract class BaseHiltFragmentAlt extends UserBaseFragment {
    /**
     * Lazily built from super.getContext() and kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFallback;

    /**
     * Guards injectFragment; set before injecting, so any later call returns immediately.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context contextBefore = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextBefore, this);
            contextFallback = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the context was already wrapped, verify it's the same activity.
        ViewComponentManager.FragmentContextWrapper contextToCheck = contextWrapper;
        // On a first attach the wrapper is null and this passes; attaching to a different activity
        // later fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                contextToCheck == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextToCheck) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        // Update context and ensure injection
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            FragmentInjectorAlt fragmentInjector = (FragmentInjectorAlt) generatedComponent();
            // Throws ClassCastException unless this is a PollsFragment.
            fragmentInjector.injectFragment((PollsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached, the wrapper is only handed out if the context fix is disabled.
        if (super.getContext() == null && !contextFallback) {
            return null;
        }
        // After a detach, with the flag true, this returns the earlier wrapper unchanged, since
        // initContextWrapper skips a non-null wrapper.
        initContextWrapper();
        return contextWrapper;
    }
}
