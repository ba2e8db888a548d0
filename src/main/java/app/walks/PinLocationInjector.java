/*
 * Declares the injection call for a PinLocationOnMapActivity target.
 */
package app.walks;

import com.torvavik.screens.dogWalking.PinLocationOnMapActivity;

public interface PinLocationInjector {
   void injectPinLocation(PinLocationOnMapActivity instance);
}
