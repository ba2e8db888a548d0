/*
 * Gives a photo-picker fragment a Hilt context wrapper and injects it once through
 * UserDetailsInjector, with the instance cast to OnboardingUserDetails. Each onAttach overload
 * runs the superclass attach, then lazy wrapper creation, then injection. The wrapper is shared
 * state that getContext hands out and that onAttach(Activity) checks against the new activity.
 */
package com.torvavik.screens.onboardingnew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.onboarding2.UserDetailsInjector;

import app.di.PhotoPickerFragment;

import app.compat2.FragmentContextCheck;

public abstract class Hilt_OnboardingUserDetailsHiltFragment extends PhotoPickerFragment {
    /**
     * Stays null until ensureContextWrapper first runs with a host context, then is kept for the
     * fragment's life.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Taken from the host context only when the wrapper is first built, so it is false before
     * that.
     */
    public boolean getContextFixDisabled;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        // A repeated attach, or both overloads in one attach, finds the flag already set and skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((UserDetailsInjector) generatedComponent()).injectUserDetails((OnboardingUserDetails) this);
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, return null unless the fix is disabled
        if (super.getContext() == null && !this.getContextFixDisabled) {
            // With no host context and the flag unset, callers get null rather than a wrapper.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Only a first attach, or one to the same activity, passes; otherwise the check fails.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
