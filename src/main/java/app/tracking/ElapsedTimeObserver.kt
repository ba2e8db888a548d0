package app.tracking

import android.app.NotificationManager
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.services.TrackingService

/**
 * Pushes each elapsed-seconds value from the tracking timer into the ongoing notification.
 */
class ElapsedTimeObserver(private val service:TrackingService,private val notificationManager: NotificationManager):Observer<Long>{

    override fun onChanged(it: Long) {
        // the notification is only updated while the service is not killed
        if (!service.isKilled) {
            // elapsed seconds shown as mm:ss
            val minutes = it / 60
            val seconds = it % 60
            // 125 seconds gives "02:05"; minutes over 99 print three digits.
            val notification = service.currentNotificationBuilder.setContentText(
                "${if (minutes < 10) "0" else ""}$minutes:${if (seconds >= 10) "" else "0"}$seconds"
            ).build()
            // Reusing id 1 replaces the notification instead of adding another.
            notificationManager.notify(
                1, notification
            )
        }

    }
}
