/*
 * Wraps the host context for a CancelledWalksFragment subclass and injects it once through
 * ApplicationComponentInjector. Each onAttach overload first builds the wrapper with
 * ensureContextWrapper and then calls injectFragment. The wrapper is cached in a field and
 * returned by getContext, and the injected flag keeps repeat attaches from injecting again.
 * onGetLayoutInflater clones the inflater onto a new wrapper so that views inflated for this
 * fragment receive it.
 */
package com.torvavik.screens.dogWalking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.di.BaseFragment;
import app.compat2.FragmentContextCheck;
import app.walks.CancelledWalksFragment;
import app.walks.ApplicationComponentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DogWalkingHiltFragmentTwo extends BaseFragment {
  public android.content.ContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // The null result appears only when the base fragment has no context and the
    // FragmentContextCheck flag is unset; otherwise the wrapper is built if missing and returned.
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
    android.content.ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if this fragment is attached again to an activity other than the one its stored
    // wrapper resolves to.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used because the overridden getContext calls ensureContextWrapper,
      // which would recurse while no wrapper exists.
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    // The flag is set before the call, so injection runs once; the cast needs this to be a
    // CancelledWalksFragment.
    if (!injected) {
      injected = true;
      ((ApplicationComponentInjector) generatedComponent()).injectCancelledWalksFragment((CancelledWalksFragment) this);
    }
  }
}
