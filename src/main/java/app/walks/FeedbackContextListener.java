/*
 * Forwards the context-available callback to its FeedbackHiltBase owner's injectActivity, ignoring
 * the Context; the owner's flag keeps repeat calls from injecting again.
 */
package app.walks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FeedbackContextListener implements OnContextAvailableListener {

   public final FeedbackHiltBase owner;


   public FeedbackContextListener(FeedbackHiltBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.injectActivity();
   }
}
