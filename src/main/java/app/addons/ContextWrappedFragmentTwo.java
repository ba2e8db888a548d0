/*
 * Abstract fragment base, shaped like the CoinsEarnBottomSheet one, that wraps its context for
 * Hilt and injects the concrete WhatsNewBottomSheet through MemoryFragmentInjector. Each attach
 * path builds the cached wrapper at most once and then calls injectFragment, which runs the
 * component's inject only on its first call. getContext returns the cached wrapper, while
 * onGetLayoutInflater wraps the inflater anew on each call.
 */
package app.addons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.compat2.FragmentContextCheck;
import app.di.UserBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ContextWrappedFragmentTwo extends UserBaseFragment {

    /**
     * Shared by getContext and both attach paths; once built it is reused and not reset here.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured only when the wrapper is first created; when true, getContext still returns the old
     * wrapper after the base context becomes null.
     */
    public boolean hasActivityContext;
    public boolean injected = false;

    private void initContextWrapper() {
        // Because of this guard, the second attach overload to run finds the wrapper already built
        // and does nothing.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasActivityContext = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
        }
    }

    // Runs member injection only once per instance.
    @Override
    public final void injectFragment() {
        if (!injected) {
            // The flag is raised before injecting, so re-entry during injection is ignored; the
            // cast requires the instance to be a WhatsNewBottomSheet.
            injected = true;
            ((MemoryFragmentInjector) generatedComponent()).inject((WhatsNewBottomSheet) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag still false, null is returned instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // This wrapper is separate from contextWrapper and built per call, so inflated views
        // resolve through the fragment's Hilt context.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this);
        return superLayoutInflater.cloneInContext(fragmentContextWrapper);
    }

    // Rejects re-attaching a retained fragment to a different activity.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so a wrapper left from an earlier attach is compared
        // with the new activity.
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // If a wrapper from an earlier attach points at a different activity, the check throws
        // IllegalStateException; a first attach, where the wrapper is null, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
