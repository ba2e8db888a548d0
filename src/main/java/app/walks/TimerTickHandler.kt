/*
 * Handles each timer tick on the map screen: it stores the elapsed seconds, shows them as mm:ss
 * and recomputes the speed from the distance covered.
 */
package app.walks

import com.torvavik.screens.dogWalking.MapsActivity

class TimerTickHandler(private val activity: MapsActivity) : (Long) -> Unit {
    override fun invoke(value: Long) {
        activity.elapsedSeconds = value
        val minutes = activity.elapsedSeconds / 60
        val seconds = activity.elapsedSeconds % 60
        // Each part gets a leading zero below 10, so 125 s gives 02:05; past 99 minutes the
        // minutes part just gets wider.
        var timerText =
            if (minutes < 10) "0" else ""
        timerText += "$minutes:"
        timerText += if (seconds < 10) "0" else ""
        timerText += "$seconds"
        activity.binding.ratingText.text =
            timerText
        activity.speed =
            Math.round(activity.distanceCovered / activity.elapsedSeconds * 3 * 10) / 10
    }
}
