/*
 * Declares one injection entry point taking a CancelledWalksFragment instance as its target.
 */
package app.walks;

public interface ApplicationComponentInjector {
   void injectCancelledWalksFragment(CancelledWalksFragment instance);
}
