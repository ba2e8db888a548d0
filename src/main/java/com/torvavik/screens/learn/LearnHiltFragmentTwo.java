/*
 * Gives a SurpriseReadFragment subclass, built on UserBaseFragment, a cached Hilt-wrapped context
 * and a single injection. Each onAttach overload runs initContextWrapper and then injectFragment.
 * getContext returns the cached wrapper. onGetLayoutInflater clones the inflater onto a newly
 * created wrapper so that views inflated here receive it.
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

public abstract class LearnHiltFragmentTwo extends UserBaseFragment {
  public ContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null comes back only when no host context exists and contextReady was never set; otherwise
    // the wrapper is created if needed and returned.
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
    // Passes when no wrapper exists yet or when the stored wrapper belongs to this activity;
    // attaching to a different activity throws.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() avoids the overridden getContext, which calls back into this method and
      // would loop while no wrapper is stored.
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    if (!injected) {
      // Because the flag is set before the call, injection runs once; the cast requires this to be
      // a SurpriseReadFragment.
      injected = true;
      ((LearnHiltFragmentTwoInjector) generatedComponent()).injectLearnFragmentTwo((SurpriseReadFragment) this);
    }
  }
}
