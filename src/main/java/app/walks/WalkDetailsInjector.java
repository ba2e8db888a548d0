/*
 * Declares the injection call for a WalkDetailsActivity target.
 */
package app.walks;

import com.torvavik.screens.dogWalking.WalkDetailsActivity;

public interface WalkDetailsInjector {
   void injectWalkDetails(WalkDetailsActivity instance);
}
