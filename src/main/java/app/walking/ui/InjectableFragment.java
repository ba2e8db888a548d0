/*
 * A fragment base that exposes a context wrapped by the Hilt FragmentComponentManager and injects
 * dependencies on attach. Both onAttach overloads build the wrapper lazily and then call
 * injectFragment, whose injected86 flag limits injection to one run. getContext and the layout
 * inflater both hand out the wrapped context in place of the raw one.
 */
package app.walking.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.compat2.FragmentContextCheck;
import app.di.UserBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends UserBaseFragment {

    public boolean injected86 = false;


    private void ensureComponentManager() {
        // The wrapper is built only once. Later calls keep the first wrapper and the first value
        // of disableContextCheck.
        if (componentManager2 == null) {
            componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), InjectableFragment.this);
            disableContextCheck = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        if (!injected86) {
            this.injected86 = true;
            ((FragmentInjector) this.generatedComponent()).inject((WalkBottomSheetFragment) this);
        }
    }

    public android.content.ContextWrapper componentManager2;
    public boolean disableContextCheck;

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and the flag is still false, so this returns
        // null. If the check was disabled when the wrapper was built, the wrapper is returned even
        // without a base context.
        if (super.getContext() == null && !disableContextCheck) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager2;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context means views inflated by this fragment see
        // that context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, InjectableFragment.this));
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This runs after super.onAttach so that super.getContext() already returns the new
        // context when the wrapper is built.
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentManager2;
        // Fails the precondition check if a wrapper already exists for a different activity, as
        // happens when one fragment instance is attached to a second activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        injectFragment();
    }

}
