/*
 * Reacts to a network response. On success it copies the content at uri into a temporary file in
 * the activity's files directory. It builds a request body typed with that file's MIME type and
 * passes it, along with the response's nested data value, to the image repository's uploadImage.
 * The returned LiveData is observed for the activity's lifecycle through a FunctionObserver that
 * wraps PetDetailsResultHandler. That handler receives the same data value as its url. Errors hide
 * the loading dialog and show a snackbar, and loading does nothing.
 */
package app.petdetails.ui

import android.content.ContentResolver
import android.net.Uri
import app.di.BaseActivity
import app.util3.AppUtils
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.model.BreedModel
import java.io.File
import kotlin.jvm.internal.Ref
import networking.NetworkResponse
import networking.NetworkStatus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class PetPhotoUploader(
    private val activity: PetDetailsActivity,
    private val fileNameRef: Ref.ObjectRef<String?>,
    private val extensionRef: Ref.ObjectRef<String?>,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val petName: String,
    private val petType: String,
    private val petGender: String,
    private val petAge: String,
    private val breed: BreedModel,
    private val valueRef: Ref.ObjectRef<String?>
) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(networkResponse: NetworkResponse<*>) {
        when (networkResponse.type) {
            NetworkStatus.SUCCESS -> {
                // This runs before the payload is read, so the dialog closes even if the upload is
                // then skipped.
                activity.dismissLoadingDialog()
                // A null body, or a null value at any nested level, skips the upload without
                // feedback. Non-null data of another type throws here, outside the try.
                val networkResponseData = (networkResponse.data as ResultsResponse?)?.data?.data
                networkResponseData?.let {
                    try {
                        // createTempFile inserts random characters between prefix and suffix, so
                        // prefix "dog" with extension "jpg" gives dog<random>.jpg. A prefix under
                        // three characters throws, and that is caught below.
                        val tempFile = File.createTempFile(
                            fileNameRef.element, "." + extensionRef.element, activity.filesDir
                        )
                        // If the resolver returns null, nothing is copied and the empty temp file
                        // is still uploaded.
                        contentResolver.openInputStream(uri)?.use { input ->
                            tempFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                        // This shadows the constructor's uri. From here on it is the temp copy,
                        // and getMimeType inspects that copy.
                        val uri = Uri.fromFile(tempFile)
                        val contentType: String = AppUtils.getMimeType(activity, uri)
                        val file: RequestBody = tempFile
                            .asRequestBody(contentType.toMediaTypeOrNull())
                        activity.getViewModel()
                            .imageRepository
                            .uploadImage(contentType, networkResponseData, file)
                            .observe(
                                activity,
                                FunctionObserver(
                                    PetDetailsResultHandler(
                                        url = it,
                                        activity = activity,
                                        petName = petName,
                                        petType = petType,
                                        petGender = petGender,
                                        petAge = petAge,
                                        breed = breed,
                                        labelRef = fileNameRef,
                                        valueRef = valueRef
                                    )
                                )
                            )
                    } catch (e: Exception) {
                        // Any failure in copying, typing or starting the upload is printed and
                        // reported, and no upload result is observed.
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }
                }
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
