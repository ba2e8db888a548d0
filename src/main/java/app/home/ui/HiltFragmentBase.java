/*
 * Gives a fragment Hilt's fragment context wrapper and member injection that runs once. Either
 * attach callback builds the wrapper lazily, then injects through the entry point. getContext and
 * the layout inflater both hand out wrapped contexts, so callers and inflated views see the
 * wrapper rather than the raw host context.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.compat2.FragmentContextCheck;
import app.di.UserBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends UserBaseFragment {
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is first built, so before attach a null base context makes
     * getContext return null.
     */
    public boolean hasBaseContext;

    private void initContextWrapper() {
        // The wrapper is built only once; later calls keep the first wrapper even if the base
        // context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasBaseContext = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        // Injection is marked done before the entry point is called, so both onAttach overloads
        // can call this without injecting twice. The cast needs this fragment to be a
        // CoinsIntroFragment.
        if (!this.injected) {
            this.injected = true;
            ((HiltFragmentEntryPoint) generatedComponent()).
                    injectFragment((CoinsIntroFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a new wrapper on each call, so inflated views get the wrapped
        // context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the fragment was attached to a second host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
}
