package callbacks

import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboarding.ManualLocationActivity

/**
 * The user came back with the pincode's location saved: the loading dialog closes and the
 * activity moves on to the next screen, unless it is already finishing (PincodeSubmitCallback moved on).
 */
class ManualLocationNavCallback(private val activity: ManualLocationActivity) : Function1<NewUserModel?, Unit> {
    override fun invoke(user: NewUserModel?) {
        activity.dismissLoadingDialog()
        if (!activity.isFinishing) activity.goToNextScreen()
    }
}
