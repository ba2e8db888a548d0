package com.torvavik.screens.onboardingnew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.material3.k7_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.onboarding2.DetailsPetInjector;

import app.di.PhotoPickerFragment;

import app.compat2.FragmentContextCheck;

public abstract class Hilt_OnboardingPetHiltFragment extends PhotoPickerFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            // Read only when the wrapper is first built; before that it stays false, so getContext
            // returns null until attach.
            this.getContextFixDisabled = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so both onAttach overloads together inject once, and a failed
            // injection is never retried.
            this.injected = true;
            ((DetailsPetInjector) generatedComponent()).injectDetailsPet((OnboardingDetailsPet) this);
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, return null unless the fix is disabled
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper on every call; the cached contextWrapper is not reused here.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper so the check can tell a first attach from a
        // repeated one.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        k7_2.o(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
