package com.torvavik.screens.dogWalking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.material3.k7_2;

import app.di.BaseFragment;
import app.compat2.FragmentContextCheck;
import app.walks.ResultCodes;
import walks.ResultCodes_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Injection casts this to ResultCodes, so that is the only subclass this base supports.
 */
public abstract class DogWalkingHiltFragmentThree extends BaseFragment {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null only without a host context and with contextReady false; otherwise the cached wrapper
    // comes back, even after detach.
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
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper, so the check never sees a wrapper made during this
    // same call.
    ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
    k7_2.o(contextWrapper == null
        || f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
      // Computed once, together with the wrapper; getContext uses it to decide whether to return
      // null.
      contextReady = FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFragment() {
    if (!injected) {
      // Set before injecting, so whichever onAttach overload runs second does not inject again.
      injected = true;
      ((ResultCodes_GeneratedInjector) generatedComponent()).injectResultCodes((ResultCodes) this);
    }
  }
}
