/*
 * Opens the subscriber plans screen from the stored context each time it is invoked, wrapped as a
 * function object.
 */
package app.cart

import android.content.Context
import android.content.Intent
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans

class SubscriberPlansLauncher(private val context: Context): () -> Unit {
    override fun invoke() {
        val intent = Intent(context, SubscriberPlans::class.java)
        context.startActivity(intent)
    }
}
