/*
 * Injects a CommunityGuidelinesActivity; its base class casts generatedComponent() to this
 * interface.
 */
package app.onboarding.callbacks;

import com.torvavik.screens.onboarding.ui.CommunityGuidelinesActivity;

public interface CommunityGuidelinesInjector {
  void injectCommunityGuidelines(
      CommunityGuidelinesActivity communityGuidelinesActivity);
}
