/*
 * Controls hold-to-record on the voice button. Pressing it starts recording, sliding it toggles
 * the delete control, and releasing it decides whether the recording is cancelled. The results go
 * through the activity's binding and its isVoiceCancelled field.
 */
package app.chat.ui

import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util3.launchOnMain
import com.torvavik.screens.chat.MainChatActivity
import kotlin.math.absoluteValue

class VoiceRecordTouchListener(private val activity: MainChatActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // start recording
                val permission = ContextCompat.checkSelfPermission(activity, RECORD_AUDIO)
                // Without the record-audio permission, it only asks for it, with request code 0.
                // Recording then waits for a later press.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(RECORD_AUDIO), 0)
                } else {
                    view.isPressed = true
                    launchOnMain { startRecordingCoroutine(view, activity) }
                }
                // The down event is consumed even when the permission is missing, so the following
                // move and up events come to this listener.
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                // event.x is measured in pixels relative to the view. At 200 or more in either
                // direction the delete button is enabled, and nearer than that it is disabled.
                activity.binding.deleteAudioBtn.isEnabled = moveX.absoluteValue >= 200
                true
            }

            MotionEvent.ACTION_UP -> {
                val moveX = event.x
                view.isPressed = false
                // a slide far enough to the left cancels the recording
                if (moveX < -200) {
                    activity.isVoiceCancelled = true
                } else {
                    activity.isVoiceCancelled = false
                }
                true
            }

            else -> false
        }
    }
}
