/*
 * Gives a PlansFragment subclass a Hilt-wrapped context and one-time member injection, both driven
 * by the fragment lifecycle. Either onAttach overload builds the wrapper lazily through
 * ensureContextWrapper and then calls injectFragment, whose flag limits injection to one run.
 * getContext hands out the wrapper instead of the raw host context. onGetLayoutInflater clones the
 * inflater onto a fresh wrapper so that inflated views get it as well.
 */
package com.torvavik.screens.dogWalking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.di.BaseFragment;
import app.compat2.FragmentContextCheck;
import app.walks.PlansFragment;
import app.walks.ViewModelComponentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DogWalkingHiltFragmentFour extends BaseFragment {
  public android.content.ContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the FragmentContextCheck flag is false;
    // otherwise the wrapper is built if needed and returned.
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
    // Fails when a wrapper already exists for another activity, because ensureContextWrapper would
    // otherwise reuse the wrapper built for the first host.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() because this class's getContext calls back into this method and
      // would recurse while the wrapper is null.
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    if (!injected) {
      // The flag is set before the component call, so repeat or re-entrant calls return at once;
      // the cast fails unless this is a PlansFragment.
      injected = true;
      ((ViewModelComponentInjector) generatedComponent()).injectPlansFragment((PlansFragment) this);
    }
  }
}
