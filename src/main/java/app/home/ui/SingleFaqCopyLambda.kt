package app.home.ui

import com.torvavik.screens.home.SingleFaq
import app.util3.AppUtils

/**
 * Click handler wrapper for the copy-to-clipboard icon in the single FAQ screen.
 */
internal class SingleFaqCopyLambda(
    private val host: SingleFaq,
    private val faq: FaqData
) : Function0<Unit> {
    override fun invoke() {
        // Copies question and answer as one text, separated by a newline.
        AppUtils.copyToClipboard(host, faq.question + "\n" + faq.answer)
    }
}
