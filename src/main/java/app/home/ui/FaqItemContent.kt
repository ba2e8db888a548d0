/*
 * Renders one lazy-list row by taking the FaqData at the given index and passing it to
 * faqs.renderFaqItem.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.home.Faqs

class FaqItemContent(
    private val faqList: List<FaqData>,
    private val faqs: Faqs,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie within faqList, or get throws.
        val faqItem = faqList[index]
        faqs.renderFaqItem(faqItem)
    }
}
