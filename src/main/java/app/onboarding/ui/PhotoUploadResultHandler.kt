/*
 * Reacts to each stage of a network response: it shows a loader while loading, and hides it on
 * error or failure. On success it takes the returned string and uploads the picked content under
 * that name. The content at fileUri is copied into a temp file in the app's files directory,
 * wrapped as a request body and passed to the view model's uploadImage. The upload's live data is
 * then observed with an AvatarClickHandler built from the user's details. fileName, fileExtension
 * and storedValue are Ref holders shared with the caller, so their current values are read only
 * when the response arrives.
 */
package app.onboarding.ui

import android.content.ContentResolver
import android.net.Uri
import app.util3.AppUtils
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsObserverAdapter
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType as Status
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.jvm.internal.Ref

class PhotoUploadResultHandler(
    private val activity: UserDetailsActivity,
    private val fileName: Ref.ObjectRef<String?>,
    private val fileExtension: Ref.ObjectRef<String?>,
    private val contentResolver: ContentResolver,
    private val fileUri: Uri,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val storedValue: Ref.ObjectRef<String?>
) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(networkResponse: NetworkResponse<*>) {
        when (networkResponse.type) {
            Status.LOADING -> activity.showLoader()

            Status.SUCCESS -> {
                activity.dismissLoadingDialog()
                ((networkResponse.data as ResultsResponse<*>?)?.data?.data as String?)?.let { fileNameUrl ->
                    try {
                        // Copy the picked content into a local temp file before uploading it
                        val file =
                            File.createTempFile(
                                fileName.element,
                                ".${fileExtension.element}",
                                activity.filesDir
                            )
                        // use closes both streams even if the copy throws; if openInputStream
                        // returns null, the copy is skipped and the temp file stays empty.
                        contentResolver.openInputStream(fileUri)?.use { input ->
                            file.outputStream().use { output -> input.copyTo(output) }
                        }
                        val fileUriLocal = Uri.fromFile(file)
                        val mimeType = AppUtils.getMimeType(activity, fileUriLocal)
                        // An unparseable MIME string gives a null media type, so the body then
                        // carries no content type.
                        val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
                        val itemLiveData = activity.onboardingViewModel.uploadImage(
                            mimeType,
                            fileNameUrl,
                            requestBody
                        )
                        val clickHandler = AvatarClickHandler(
                            fileNameUrl,
                            this.activity,
                            firstName,
                            lastName,
                            email,
                            fileName,
                            storedValue
                        )

                        // Observing with the activity as lifecycle owner ties delivery of the
                        // upload result to the activity's lifecycle.
                        itemLiveData.observe(
                            activity,
                            UserDetailsObserverAdapter(clickHandler as Function1<Any?, *>)
                        )
                    } catch (e: Exception) {
                        // Failures in file creation, copying or upload setup are printed and
                        // reported instead of crashing; the loader was already dismissed above.
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }
                }
            }

            // Both outcomes only hide the loader and show no message.
            Status.ERROR, Status.FAILURE -> activity.dismissLoadingDialog()
        }
    }
}
