package support.callback

import android.net.Uri

/**
 * Receives a file the media pickers (MediaPickerActivity, PhotoPickerFragment) picked or
 * captured, with the request code that asked for it. Screens override either name: the pickers
 * call onUriClicked, which hands the file to onMediaPicked.
 */
interface AttachmentClickListener {
    fun onUriClicked(uri: Uri, requestCode: Int) = onMediaPicked(uri, requestCode)

    fun onMediaPicked(uri: Uri, requestCode: Int) {}
}
