/*
 * On each token emission, opens HomeActivity with the firstLogin extra set to true, then finishes
 * the current activity so that back navigation does not return to it.
 */
package brivitia.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.torvavik.model.TokenModel
import com.torvavik.screens.BriviTia.EmailBlockerActivity
import com.torvavik.screens.home.ui.HomeActivity

class LoginSuccessObserver(
    private val activity: EmailBlockerActivity
) : Observer<Any?> {
    override fun onChanged(tokenData: Any?) {
        val tokenModel = tokenData as TokenModel?
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("firstLogin", true)
        activity.startActivity(intent)
        activity.finish()
    }
}
