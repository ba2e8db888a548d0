/*
 * Registers its context listener at construction, so injection happens once a context exists
 * rather than in the constructor.
 */
package app.onboarding.callbacks;

import app.di.BaseActivity;

import com.torvavik.screens.onboarding.ui.CommunityGuidelinesActivity;

public abstract class CommunityGuidelinesHiltActivity extends BaseActivity {
  public boolean injected = false;

  public CommunityGuidelinesHiltActivity() {
    addOnContextAvailableListener(new CommunityGuidelinesContextListener(this));
  }

  @Override
  public final void injectActivity() {
    if (!injected) {
      // The flag is set before the cast-and-inject call, so repeats skip it.
      injected = true;
      ((CommunityGuidelinesInjector) generatedComponent()).injectCommunityGuidelines((CommunityGuidelinesActivity) this);
    }
  }
}
