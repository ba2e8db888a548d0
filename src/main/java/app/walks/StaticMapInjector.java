/*
 * Declares the injection call StaticMapHiltBase makes for a StaticMap.
 */
package app.walks;

import com.torvavik.screens.dogWalking.StaticMap;

public interface StaticMapInjector {
   void injectStaticMap(StaticMap instance);
}
