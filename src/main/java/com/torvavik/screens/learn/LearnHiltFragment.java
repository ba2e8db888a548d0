/*
 * Gives a TaskBottomSheetFragment subclass, built on UserBaseFragment, a Hilt-wrapped context and
 * one-time injection. Both onAttach overloads call the private initContextWrapper and then
 * injectFragment, in that order. The wrapper is cached in a field and returned by getContext.
 * onGetLayoutInflater gives each cloned inflater a fresh wrapper so that inflated views use it.
 */
package com.torvavik.screens.learn;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.di.UserBaseFragment;
import app.compat2.FragmentContextCheck;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LearnHiltFragment extends UserBaseFragment {
  public ContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the FragmentContextCheck flag is still
    // false; otherwise the wrapper is built lazily and returned.
    if (super.getContext() == null && !contextReady) {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper from an earlier attach must resolve to this same activity; otherwise the call
    // throws rather than reusing a wrapper bound to the old host.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Goes through super because this class's getContext calls initContextWrapper and would
      // recurse while the wrapper is null.
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so repeat attaches skip injection; the cast fails unless
      // this is a TaskBottomSheetFragment.
      injected = true;
      ((LearnHiltFragmentInjector) generatedComponent()).injectLearnFragment((TaskBottomSheetFragment) this);
    }
  }
}
