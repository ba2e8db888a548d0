/*
 * Activity base, built on MediaPickerActivity, that injects a PetProfileActivity once. A listener
 * registered in the constructor fires when a context becomes available, and the injected flag
 * stops repeat injection.
 */
package app.more;

import com.torvavik.screens.more.ui.PetProfileActivity;

import app.di.MediaPickerActivity;

public abstract class PetProfileBase extends MediaPickerActivity {

   public boolean injected;

   public PetProfileBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new PetProfileListener(this));
   }

   @Override
   public final void injectActivity() {
      if(!this.injected) {
         // The cast requires the concrete instance to be a PetProfileActivity.
         this.injected = true;
         ((PetProfileComponent)this.generatedComponent()).inject((PetProfileActivity)this);
      }

   }
}
