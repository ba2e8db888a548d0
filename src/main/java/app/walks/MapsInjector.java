/*
 * Declares the injection call MapsHiltBase makes for a MapsActivity.
 */
package app.walks;

import com.torvavik.screens.dogWalking.MapsActivity;

public interface MapsInjector {
   void injectMaps(MapsActivity instance);
}
