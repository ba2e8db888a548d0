/*
 * Builds lazy-list content for one FAQ screen. It adds a header item, then one row for each FAQ
 * entry whose type equals the FAQ's current type.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.screens.home.SingleFaq

internal class FaqLazyListContent(
    private val faq: SingleFaq
) : Function1<LazyListScope, kotlin.Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = null, contentType = null, content = SingleFaqHeaderLambda(this.faq))
        val filteredFaqs = faq.faqs.filter { faqItem ->
            val currentFaq = faq.faqType
            faqItem.type == currentFaq
        }
        // Count and row indices refer to positions in the filtered list, not in faq.faqs.
        lazyListScope.items(
            count = filteredFaqs.size,
            key = null,
            contentType = ItemMapper(filteredFaqs, NullProviderLambda.instance),
            itemContent = FaqItemRenderer(filteredFaqs, faq)
        )
    }
}
