/*
 * Runs after a subscription is created at checkout: it closes the loading dialog, shows a bottom
 * sheet stating the mandate amount, starts a redirect progress job and stores the new subscription
 * ids in shared preferences. The sheet's text depends on whether an offer was applied, and the
 * running job is handed to JobCancelOnDismiss as the sheet's dismiss listener.
 */
package app.walking.ui

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.util3.launchOnMain
import com.app.sploot.R
import com.app.sploot.databinding.FragmentRedirectingDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.dogWalking.db.CreateSubResponse
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import kotlin.jvm.internal.Ref

class SubscriptionRedirectDialog(private val activity: WalkingCheckoutActivity) : Function1<CreateSubResponse, Unit> {
    override fun invoke(it: CreateSubResponse) {
        activity.dismissLoadingDialog()
        val subscriptionId = it.razorPaySubscriptionId
        val binding = FragmentRedirectingDialogBinding.inflate(activity.layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
        // With an applied offer the message gains a lead-in line before the amount and a closing
        // line after it; without one it holds only the mandate and amount lines.
        val subText = if (activity.appliedOffer != null) {
            val builder = SpannableStringBuilder()
                .append("Please select the offer in the next screen.\n")
                .append("You'll receive the mandate request for the full ")
            val boldSpan = StyleSpan(1)
            // boldStart and colorStart both equal the length after the lead-in text, so both spans
            // cover exactly the amount line; for example an amount of 499 prints as Rs. 499.0
            // followed by a newline.
            val boldStart = builder.length
            val color = activity.resources.getColor(R.color.torvavik_post_color, null)
            val colorSpan = ForegroundColorSpan(color)
            val colorStart = builder.length
            builder.append("amount of Rs. ${it.amount.toDouble()}\n")
            builder.setSpan(colorSpan, colorStart, builder.length, 17)
            builder.setSpan(boldSpan, boldStart, builder.length, 17)
            builder.append("The money debited will be as per the offer applied")
        } else {
            val builder = SpannableStringBuilder()
                .append("You'll receive the mandate request for the full ")
            val boldSpan = StyleSpan(1)
            val boldStart = builder.length
            val color = activity.resources.getColor(R.color.torvavik_post_color, null)
            val colorSpan = ForegroundColorSpan(color)
            val colorStart = builder.length
            builder.append("amount of Rs. ${it.amount.toDouble()}\n")
            builder.setSpan(colorSpan, colorStart, builder.length, 17)
            builder.setSpan(boldSpan, boldStart, builder.length, 17)
            builder
        }
        binding.txtSubtext.text = subText
        val progress = Ref.FloatRef()
        // progress starts at 0 and is shared with the job, which also gets the sheet, its progress
        // card and the subscription id; the returned Job is kept so the dismiss listener can
        // receive it.
        val job = launchOnMain { RedirectProgressJob(progress, 0.2f, binding.progressCard, bottomSheetDialog, activity, subscriptionId).invokeSuspend() }
        bottomSheetDialog.setOnDismissListener(JobCancelOnDismiss(job))
        // Both ids are written only after the sheet is shown and the job launched, under the keys
        // razorPaySubId and subId.
        activity.sharedPref.putString("razorPaySubId", it.razorPaySubscriptionId)
        activity.sharedPref.putString("subId", it.id)
    }
}
