/*
 * After a 250 ms delay, increments the shared counter and saves its new value under
 * WHATSAPP_EXPONENTIAL in the activity's preferences.
 */
package scanner

import com.torvavik.screens.home.ui.ContentGridActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

internal class CheckWhatsAppCoroutine(
    private val attemptCounter: Ref.IntRef,
    private val activity: ContentGridActivity
) {
    suspend operator fun invoke(){
        delay(250)
        attemptCounter.element++
        activity.sharedPref.putInt("WHATSAPP_EXPONENTIAL", attemptCounter.element)
    }
}
