/*
 * Click action that starts WalksTabActivity from the held context, with the tabActivityType extra
 * set to "Grooming".
 */
package app.walking.ui

import android.content.Context
import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity

class GroomingTabNavigator(
    val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(this.context, WalksTabActivity::class.java)
        intent.putExtra("tabActivityType", "Grooming")
        this.context.startActivity(intent)
    }
}
