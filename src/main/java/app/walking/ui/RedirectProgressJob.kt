package app.walking.ui

import app.binding.ProgressCardBinding
import app.payment.DismissCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.uxcam.UXCam
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class RedirectProgressJob(val progress: Ref.FloatRef, val increment: Float, val progressBar: ProgressCardBinding, val dialog: BottomSheetDialog, val activity: WalkingCheckoutActivity, val orderId: String) {
    suspend fun invokeSuspend() {
        // Runs until progress passes 100, so a zero or negative increment never exits. From 0 with
        // increment 2 it takes 51 steps, about 510 ms of delays.
        while (progress.element <= 100f) {
            val i = progress.element + increment
            progress.element = i

            progressBar.progressBar.setProgress(progress.element.toInt(), true)

            delay(10)
        }
        // The sheet closes only once the bar has filled.
        dialog.dismiss()
        val ac = activity
        UXCam.applyOcclusion(ac.occlusion)
        val checkout = com.razorpay.k_2()
        checkout.a = "YOUR_RAZORPAY_KEY_ID"

        // payment flow ---
        val options = org.json.JSONObject()

        // With org.json, putting a null value removes the key, so a missing user just leaves the
        // prefill fields out.
        options.put("name", ac.currentUser()?.getName())
        options.put("order_id", orderId)
        options.put("currency", "INR")
        options.put("description", "Dog walking services")
        options.put("prefill.email", ac.currentUser()?.getEmail())
        options.put("prefill.contact",ac.currentUser()?.getPhoneNumber())
        options.put("prefill.method", ac.selectedOption?.paymentMode?.lowercase())
        // Both fallback branches open checkout directly with the same options.
        if (com.razorpay.u0_2.b(ac) != null) {
            if (!com.razorpay.u0_2.a) {
                val dismissCallback =
                    DismissCallback(checkout, ac, options)
                com.razorpay.i2_2.e().f(ac)
                com.razorpay.r_2.g(ac)
                com.razorpay.u0_2.g = false
                com.razorpay.u0_2.f = dismissCallback
                val version = com.razorpay.u0_2.c(true)
                val ref = kotlin.jvm.internal.c0_2()

                val releaseUrl = "https://mvnrepository.com/artifact/com.razorpay/checkout/$version"
                val versionCallback = com.razorpay.q0(ref, ac)

                com.razorpay.j0_2.b(releaseUrl, versionCallback)
            } else {
                checkout.b(ac, options)
            }
        } else {
            checkout.b(ac, options)
        }
    }
}
