/*
 * Handles the response to a request for a note upload target and, on success, uploads the picture
 * at the given URI. The response type is matched by ordinal: 0 goes to the success path, 1 to the
 * error path, any other ordinal is ignored. On success the string in the response is stored as
 * note.pendingNote, the URI's content is copied into a temp .jpg in the app cache, and that file
 * is sent through the BaseViewModel's uploadMedia with a MIME type worked out from the file. If no
 * string arrives, or no file can be made, no upload happens.
 */
package app.home.ui

import android.net.Uri
import app.util3.AppUtils
import com.torvavik.base.BaseViewModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.CreateNote
import networking.NetworkResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class PhotoUploadHandler(
    private val note: CreateNote,
    private val uri: Uri
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {
        // Matching by ordinal ties this to the declared order of the type's constants; reordering
        // them changes which branch runs.
        when (response.type.ordinal) {
            0 -> handlePhotoUploadSuccess(note, uri, response)
            1 -> handlePhotoUploadError(note, response)
            else -> Unit
        }
    }

    private fun handlePhotoUploadSuccess(note: CreateNote, uri: Uri, response: NetworkResponse<*>) {
        // A missing or non-string value leaves pendingNote null, which sends control to the
        // fallback run block below.
        note.pendingNote = (response.data as ResultsResponse?)?.data?.data as String?
        note.pendingNote?.let { s ->
            val file: File? = run {
                val parcelFileDescriptor = uri.let {
                    // openInputStream can return null, in which case no file is made and nothing
                    // is uploaded.
                    note.contentResolver.openInputStream(uri)
                }
                parcelFileDescriptor?.let { parcel ->
                    val file = File.createTempFile("temp", ".jpg", note.applicationContext.cacheDir)
                    try {
                        val output = FileOutputStream(file)
                        // The stream is copied in 4096-byte chunks; for example a 10000-byte
                        // picture is read as 4096, 4096 and 1808 bytes, then read returns -1 and
                        // the loop ends.
                        val buffer = ByteArray(4 * 1024)
                        while (true) {
                            val read = parcel.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                        output.close()
                        parcel.close()
                        file
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            file?.let {
                // toMediaTypeOrNull gives null for a type string that does not parse, and the
                // request body is then built without a media type.
                val type = AppUtils.getMimeType(note, android.net.Uri.fromFile(file))
                val requestBody =
                    file.asRequestBody(type.toMediaTypeOrNull())
                (note.baseViewModelLazy.value as BaseViewModel)
                    .uploadMedia(type, s, requestBody)
            }
        } ?: run {
            b10.d0_2.H(note.errorTargetIds)?.toInt()
            val errorMessage = "An error occurred!"
        }
    }

    private fun handlePhotoUploadError(note: CreateNote, response: NetworkResponse<*>) {
        b10.d0_2.H(note.errorTargetIds)?.toInt()
        val errorMessage = response.message ?: ""
    }
}
