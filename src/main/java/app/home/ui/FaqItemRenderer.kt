/*
 * Draws one lazy-list row by looking up faqs[index] and passing it to faq.FaqItem, so the index
 * must be within faqs.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.home.SingleFaq

class FaqItemRenderer(
    private val faqs: ArrayList<FaqData>,
    private val faq: SingleFaq,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        faq.FaqItem(faqs[index])
    }
}
