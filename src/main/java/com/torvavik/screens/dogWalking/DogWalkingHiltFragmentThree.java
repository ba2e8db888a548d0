/*
 * Supplies a ResultCodes subclass with a wrapped context and a single injection through
 * ServiceComponentInjector. The lifecycle entry points are the two onAttach overloads, and each
 * calls ensureContextWrapper and then injectFragment. The wrapper, the contextReady flag and the
 * injected flag are shared state that ties these calls together. getContext returns the stored
 * wrapper, and onGetLayoutInflater gives each inflater clone a fresh one.
 */
package com.torvavik.screens.dogWalking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.di.BaseFragment;
import app.compat2.FragmentContextCheck;
import app.walks.ResultCodes;
import app.walks.ServiceComponentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DogWalkingHiltFragmentThree extends BaseFragment {
  public android.content.ContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only before a host exists while contextReady is still false; in every other
    // case the lazily built wrapper is returned.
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
    // Passes on the first attach, when no wrapper exists yet; a later attach to a different
    // activity fails instead of reusing the old wrapper.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The call goes through super, because calling this class's getContext would come back here
      // and recurse.
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    // Setting the flag first makes a second call return without injecting again; the cast throws
    // unless this is a ResultCodes.
    if (!injected) {
      injected = true;
      ((ServiceComponentInjector) generatedComponent()).injectResultCodes((ResultCodes) this);
    }
  }
}
