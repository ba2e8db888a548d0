/*
 * Declares the injection call for a WalksTabActivity target.
 */
package app.walks;

import com.torvavik.screens.dogWalking.WalksTabActivity;

public interface WalksTabInjector {
   void injectWalksTab(WalksTabActivity instance);
}
