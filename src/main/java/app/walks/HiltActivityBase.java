/*
 * Supplies an activity base that creates its Hilt ActivityComponentManager lazily and exposes its
 * component through generatedComponent(). The constructor registers a
 * ScheduledWalksContextListener, which reads and sets the public injected flag and calls
 * generatedComponent(). getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt's activity factory, wrapping the default one.
 */
package app.walks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

   /**
    * Volatile so the unlocked null check sees a fully published manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;


   public HiltActivityBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new ScheduledWalksContextListener(this));
   }

   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Rechecked under the lock so two threads never each build a manager.
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
