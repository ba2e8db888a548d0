/*
 * Updates the OTP screen's resend countdown each time it is called with the seconds left, making
 * the view changes inside launchOnMain.
 */
package app.login.compose

import android.graphics.Color
import app.util3.launchOnMain
import app.util4.hide
import app.util4.show as show2
import com.torvavik.screens.login.ui.VerifyOtpActivity

class OtpTimerStarter(private val activity: VerifyOtpActivity) : (Long?) -> Unit {
    override fun invoke(remaining: Long?) {
        launchOnMain {
            // Any value but 0, null included, shows the timer and disables resend; for 30 the text
            // reads Retry in 30s. At 0 the timer hides, and resend takes the #ef7123 color and is
            // enabled.
            if (remaining == null || remaining != 0L) {
                activity.binding.timerText.show2()
                activity.binding.timerText.text = "Didn't receive it? Retry in ${remaining}s"
                activity.binding.resendText.setTextColor(Color.GRAY)
                activity.binding.resendText.isEnabled = false
            } else {
                activity.binding.timerText.hide()
                activity.binding.resendText.setTextColor(Color.GRAY)
                activity.binding.resendText.setTextColor(Color.parseColor("#ef7123"))
                activity.binding.resendText.isEnabled = true
            }
        }
    }
}
