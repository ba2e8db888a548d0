/*
 * Wraps the host context for a SelfWalksFragment subclass and injects its members once through
 * ActivityComponentInjector. Both onAttach overloads run the same two steps in order: build the
 * wrapper, then inject. The wrapper is created once and kept in a field that getContext returns.
 * onGetLayoutInflater builds a separate wrapper for every inflater it clones.
 */
package com.torvavik.screens.dogWalking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.di.BaseFragment;
import app.compat2.FragmentContextCheck;
import app.walks.ActivityComponentInjector;
import app.walks.SelfWalksFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DogWalkingHiltFragmentOne extends BaseFragment {
  public android.content.ContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no host context, the result is null unless FragmentContextCheck set contextReady
    // earlier, in which case the stored wrapper is returned.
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
    // A wrapper left over from an earlier attach must resolve to the same activity, or this throws
    // with the message below.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() and not the override; the override calls this method and would
      // loop while contextWrapper is null.
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    // The guard runs injection a single time, however many times onAttach is called; the cast
    // requires this object to be a SelfWalksFragment.
    if (!injected) {
      injected = true;
      ((ActivityComponentInjector) generatedComponent()).inject((SelfWalksFragment) this);
    }
  }
}
