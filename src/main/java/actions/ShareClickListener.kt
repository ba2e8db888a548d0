package actions

import android.app.AlertDialog
import android.view.View
import app.onboarding2.PetPostSubmitHandler
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import networking.NetworkResponse
import java.net.HttpURLConnection.HTTP_OK

/**
 * Share button of a dialog, picked by kind. Kind 2 is the new-pet dialog's share button: the
 * dialog closes and, the pet being saved, the welcome post about it is created.
 */
class ShareClickListener(
    private val target: Any,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                dialog.dismiss()
                PetPostSubmitHandler(target as OnboardingDetailsPet)
                    .invoke(NetworkResponse(NetworkResponse.ResponseType.SUCCESS, null, null, HTTP_OK))
            }
        }
    }
}
