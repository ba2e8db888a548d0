package app.walks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import f00.b_2;

/**
 * Holds one lazily created component manager per activity; e0 returns what that manager's e0
 * returns.
 */
public abstract class HiltActivityBase extends AppCompatActivity implements b_2 {

   /**
    * Volatile so a manager assigned under the lock is fully visible to threads reading without it.
    */
   public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected;


   public HiltActivityBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new ScheduledWalksContextListener(this));
   }

   @Override
   public final Object e0() {
      // Unlocked first check avoids synchronizing on every call once the manager exists.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Re-checked under the lock so two threads racing past the first check create only one
            // manager.
            if(this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
         }
      }

      return this.componentManager.e0();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed into the call rather than returned directly.
      return d00.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }
}
