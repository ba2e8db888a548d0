/*
 * Animates a progress bar in fixed steps every 10 ms until it passes 100. It then dismisses the
 * dialog, applies the activity's UXCam occlusion and opens a Razorpay checkout for orderId,
 * prefilled from the current user and selected option.
 */
package app.walking.ui

import app.binding.ProgressCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.razorpay.Checkout
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.uxcam.UXCam
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class RedirectProgressJob(val progress: Ref.FloatRef, val increment: Float, val progressBar: ProgressCardBinding, val dialog: BottomSheetDialog, val activity: WalkingCheckoutActivity, val orderId: String) {
    suspend fun invokeSuspend() {
        // The value is raised before it is drawn, so from 0 with increment 10 the loop runs eleven
        // times and last draws 110.
        while (progress.element <= 100f) {
            val i = progress.element + increment
            progress.element = i

            progressBar.progressBar.setProgress(progress.element.toInt(), true)

            // The 10 ms suspension makes the loop cancellable, and cancelling here skips the
            // dismissal and checkout.
            delay(10)
        }
        dialog.dismiss()
        val ac = activity
        UXCam.applyOcclusion(ac.occlusion)
        val checkout = Checkout()
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID")

        // payment flow ---
        val options = org.json.JSONObject()

        // Each lookup can yield null, and org.json's put drops the key for a null value.
        options.put("name", ac.currentUser()?.name)
        options.put("order_id", orderId)
        options.put("currency", "INR")
        options.put("description", "Dog walking services")
        options.put("prefill.email", ac.currentUser()?.email)
        options.put("prefill.contact",ac.currentUser()?.phoneNumber)
        options.put("prefill.method", ac.selectedOption?.paymentMode?.lowercase())
        checkout.open(ac, options)
    }
}
