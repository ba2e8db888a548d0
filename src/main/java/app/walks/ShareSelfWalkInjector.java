/*
 * Declares the injection call for a ShareSelfWalkActivity target.
 */
package app.walks;

import com.torvavik.screens.dogWalking.ShareSelfWalkActivity;

public interface ShareSelfWalkInjector {
   void injectShareSelfWalk(ShareSelfWalkActivity instance);
}
