/*
 * Fragment base that gives its subclass a Hilt fragment context wrapper and injects it as a
 * DashboardFragment. Both onAttach overloads build the wrapper first and then inject. getContext
 * and onGetLayoutInflater hand out wrapped contexts rather than the raw host context. The injected
 * flag limits injection to once per instance.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import app.di.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentAlt extends BaseFragment {
  
  /**
   * Built on the first attach or getContext call and then kept, because ensureContextWrapper only
   * assigns it while it is null.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Holds the result of FragmentContextCheck.isFragmentContextFixDisabled, taken when the wrapper
   * is built. When true, getContext keeps returning the wrapper even after the host context is
   * gone.
   */
  public boolean hasParentContext;
  
  public boolean injected;

  public HiltFragmentAlt() {
    this.injected = false;
  }

  /**
   * Later calls do nothing once the wrapper exists, so the flag also keeps its first value.
   */
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.hasParentContext = app.compat2.FragmentContextCheck.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach, both the host context and the flag are unset, so null is returned. After
    // detach, null is returned only if the flag was false.
    if (super.getContext() == null && !this.hasParentContext) {
        return null;
    } else {
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    this.injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater in a new context wrapper on each call, so inflated views see the
    // fragment-scoped context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void injectFragment() {
    if (!this.injected) {
      // The flag is set before injecting. The cast requires the concrete instance to be a
      // DashboardFragment, otherwise a ClassCastException is thrown.
      this.injected = true;
      ((HiltFragmentComponent) this.generatedComponent()).inject((DashboardFragment)this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException if a wrapper from an earlier attach resolves to a different
    // activity. Checking before ensureContextWrapper matters, because that call never replaces an
    // existing wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    this.injectFragment();
  }
}
