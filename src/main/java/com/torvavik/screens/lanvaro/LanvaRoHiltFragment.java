/*
 * Builds a Hilt FragmentContextWrapper for the fragment and injects its members once through the
 * Injector component. Both onAttach overloads call ensureContextWrapper and then injectFragment in
 * that order. The wrapper is stored in a field typed as FragmentContextWrapper, so the value from
 * createContextWrapper is cast on creation. getContext returns that stored wrapper, and
 * onGetLayoutInflater clones each inflater onto a separate new wrapper.
 */
package com.torvavik.screens.lanvaro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.di.BaseFragment;
import app.compat2.FragmentContextCheck;
import app.lanvaro.LanvaRoFragment;
import app.lanvaro.Injector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Injection casts this to LanvaRoFragment, so that is the only subclass this base supports.
 */
public abstract class LanvaRoHiltFragment extends BaseFragment {
  /**
   * Typed narrower than ContextWrapper, so ensureContextWrapper casts the factory result and
   * throws if createContextWrapper returns any other kind of wrapper.
   */
  public FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and contextReady is false; otherwise it
    // returns the wrapper and builds it first if it is missing.
    if (super.getContext() == null && !contextReady) {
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because the field is null; a later attach to a different activity
    // fails instead of silently keeping the old wrapper.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() directly, because this class's getContext calls this method and
      // would loop while the field is null.
      Context baseContext = super.getContext();
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    if (!injected) {
      // The flag is set first, so later attaches skip injection.
      injected = true;
      ((Injector) generatedComponent()).inject((LanvaRoFragment) this);
    }
  }
}
