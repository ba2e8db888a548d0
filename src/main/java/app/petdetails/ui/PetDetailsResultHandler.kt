/*
 * Handles a network response. On success with a non-null url, it stores that url without its query
 * string as an attached document, labelled from the two refs, and hides the loading dialog. It
 * then opens the details screen with the last attached document's URL. On error it hides the
 * dialog and shows an error snackbar. Loading and other statuses do nothing.
 */
package app.petdetails.ui

import app.chat.ui.AttachedDocument
import app.di.BaseActivity
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.screens.onboarding.model.BreedModel
import kotlin.jvm.internal.Ref
import networking.NetworkResponse
import networking.NetworkStatus

class PetDetailsResultHandler(
    private val url: String?,
    private val activity: PetDetailsActivity,
    private val petName: String,
    private val petType: String,
    private val petGender: String,
    private val petAge: String,
    private val breed: BreedModel,
    private val labelRef: Ref.ObjectRef<String?>,
    private val valueRef: Ref.ObjectRef<String?>
) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(networkResponse: NetworkResponse<*>) {
        when (networkResponse.type) {
            NetworkStatus.SUCCESS -> {
                // indexOf gives -1 when there is no '?', and the whole url is kept. For
                // "a.jpg?x=1", it is 5, which yields "a.jpg". A null url adds nothing.
                url?.indexOf('?')?.let {
                    activity.attachedDocuments.add(
                        AttachedDocument(
                            fileUrl = url.substring(
                                0,
                                if (it >= 0) it else url.length
                            ), nickname = labelRef.element, age = valueRef.element
                        )
                    )
                    // This is inside the let, so it runs only when url is non-null.
                    activity.dismissLoadingDialog()
                }
                // Opens with the latest attached document's URL, the one just added.
                PetDetailsActivity.openDetails(
                    activity,
                    activity.attachedDocuments.last().fileUrl,
                    petName,
                    petType,
                    petGender,
                    petAge,
                    breed
                )
            }

            NetworkStatus.ERROR -> {
                activity.dismissLoadingDialog()
                BaseActivity.showErrorSnackbar(activity)
            }

            NetworkStatus.LOADING -> {
            }

            else -> {}
        }
    }
}
