/*
 * Declares the injection call SelectPetHiltBase makes for a SelectPetSelfWalk.
 */
package app.walks;

import com.torvavik.screens.dogWalking.SelectPetSelfWalk;

public interface SelectPetInjector {
   void injectSelectPet(SelectPetSelfWalk instance);
}
