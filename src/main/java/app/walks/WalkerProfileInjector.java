/*
 * Declares the injection call WalkerProfileHiltBase makes for a WalkerProfileActivity.
 */
package app.walks;

import com.torvavik.screens.dogWalking.WalkerProfileActivity;

public interface WalkerProfileInjector {
   void injectWalkerProfile(WalkerProfileActivity instance);
}
