/*
 * Injects a LocationSelectActivity; LocationSelectHiltActivity casts generatedComponent() to this
 * type.
 */
package app.onboarding.callbacks;

import com.torvavik.screens.onboarding.ui.LocationSelectActivity;

public interface LocationSelectInjector {
  void injectLocationSelect(LocationSelectActivity locationSelectActivity);
}
