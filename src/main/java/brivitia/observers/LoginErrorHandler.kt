/*
 * Dismisses the loading dialog and shows the login error, cast to a nullable String, as a short
 * toast.
 */
package brivitia.observers

import android.widget.Toast
import com.torvavik.screens.BriviTia.EmailBlockerActivity

class LoginErrorHandler(
    private val activity: EmailBlockerActivity
) : Function1<Any?, Unit> {
    override fun invoke(errorMessage: Any?) {
        val message = errorMessage as String?
        activity.dismissLoadingDialog()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
