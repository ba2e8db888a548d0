package app.shop.ui

import android.os.Bundle
import android.widget.Toast
import app.onboarding2.FeedbackDialogFragment
import com.torvavik.screens.shop.ShopifyProductPage

/**
 * Shows the given message on the product page and then opens the feedback dialog.
 */
class ProductFeedbackAction(
    page: ShopifyProductPage
): Function1<String, Unit> {
    private val context = page
    override fun invoke(message: String) {
        (context as ShopifyProductPage).dismissLoadingDialog()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Show Feedback Dialog
        val dialog = FeedbackDialogFragment()
        val args = Bundle()
        // Keys and values are read by FeedbackDialogFragment. "param2" is stored explicitly as
        // null.
        args.putBoolean("param1", true)
        args.putString("param2", null)
        dialog.arguments = args
        // The "feedback" tag lets the fragment manager find this dialog later.
        dialog.show(context.supportFragmentManager, "feedback")
    }
}
