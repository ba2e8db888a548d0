package app.onboarding.ui

import app.chat.ui.AttachedDocument
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import kotlin.jvm.internal.Ref
import networking.NetworkResponse

class AvatarClickHandler(
    val avatarUrl: String?,
    val activity: UserDetailsActivity,
    val name: String,
    val email: String,
    val referralCode: String,
    val firstNameVar: Ref.ObjectRef<String?>,
    val lastNameVar: Ref.ObjectRef<String?>
) : Function1<NetworkResponse<*>, Unit> {

    override fun invoke(response: NetworkResponse<*>) {
        // Branches on the ordinal of response.type, so reordering that enum changes behaviour. 0
        // submits, 1 hides the loading dialog, 2 shows it, and any other value does nothing.
        when (response.type.ordinal) {
            0 -> {
                // Store the avatar without its query string, then submit the profile
                avatarUrl?.let { url ->
                    val queryStart = url.indexOf('?')
                    // For example, "a/b.png?x=1" is stored as "a/b.png".
                    val cleanUrl = if (queryStart >= 0) url.substring(0, queryStart) else url
                    activity.petOptions.add(AttachedDocument(
                        cleanUrl,
                        firstNameVar.element.orEmpty(),
                        lastNameVar.element.orEmpty()
                    ))
                    activity.dismissLoadingDialog()
                }
                // Runs even when avatarUrl is null. It submits the latest entry of
                // petOptions, and nothing when the list is empty.
                activity.petOptions.lastOrNull()?.let { latest ->
                    activity.submitProfile(latest.fileUrl, name, email, referralCode)
                }
            }
            1 -> {
                activity.dismissLoadingDialog()
            }
            2 -> {
                activity.showLoader()
            }
        }
    }
}
