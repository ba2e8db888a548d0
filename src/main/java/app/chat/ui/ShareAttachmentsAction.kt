/*
 * Downloads a media message's files when invoked.
 */
package app.chat.ui

import android.content.Context
import app.util3.AppUtils
import com.cometchat.pro.models.MediaMessage

class ShareAttachmentsAction(private val message: MediaMessage, private val context: Context) : Function0<Unit> {

    override fun invoke() {
        // A message with a list of attachments downloads each item by its own URL and name.
        // Otherwise it falls back to the single attachment.
        if (message.attachments != null) {
            for (attachment in message.attachments) {
                AppUtils.downloadFile(context,attachment.fileUrl.toString(),attachment.fileName)
            }
        } else {
            AppUtils.downloadFile(context,message.attachment?.fileUrl.toString(),message.attachment?.fileName)
        }
    }

}
