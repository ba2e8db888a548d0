/*
 * Fragment base that hands out a Hilt FragmentContextWrapper as its context, created lazily once,
 * and injects itself as a SubscriptionBottomSheet on attach. getContext and both onAttach
 * overloads go through ensureComponentManager, so the wrapper and the hasBaseContext3 flag are set
 * together on first use. Layout inflaters are cloned around a wrapper so that inflated views see
 * the Hilt context as well.
 */
package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.compat2.FragmentContextCheck;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends app.di.UserBaseFragment {

    /**
     * Context wrapper returned as this fragment's context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager3;

    /**
     * Whether the fragment context fix is disabled for the host context.
     */
    public boolean hasBaseContext3;

    /**
     * Whether the Fragment has already been injected.
     */
    public boolean injected99 = false;

    /**
     * The null check makes the first call win: later calls keep the same wrapper and do not read
     * the flag again.
     */
    private void ensureComponentManager() {
        if (componentManager3 == null) {
            componentManager3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context that the wrapper wraps.
            hasBaseContext3 = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFragment() {
        // Both onAttach overloads call this method, and the flag set first makes the second call a
        // no-op.
        if (!injected99) {
            injected99 = true;
            ((FragmentComponent) generatedComponent()).injectFragment((SubscriptionBottomSheet) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, when the base context is null, callers get null unless
        // hasBaseContext3 is true, in which case the wrapper is returned.
        if (super.getContext() == null && !hasBaseContext3) {
            return null;
        }
        ensureComponentManager();
        return componentManager3;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper of itself, so views inflated from it resolve
        // the Hilt context and not the plain one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment would be re-attached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager3 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the state check, so a wrapper already bound to this same activity is kept and
        // not rebuilt.
        ensureComponentManager();
        injectFragment();
    }
}
