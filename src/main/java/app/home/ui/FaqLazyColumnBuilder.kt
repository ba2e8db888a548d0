/*
 * Fills a LazyColumn with a header row followed by one row per entry in faqs.groupedFaqs. The
 * header is a FaqsListItem built from the view state, faqs and scope. Each FAQ row gets its
 * content type from IndexedItemMapper over FaqContentType and is drawn by a new FaqItemContent.
 * Because key is null, rows are identified by position only.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.screens.home.Faqs
import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class FaqLazyColumnBuilder(
    private val viewState: x5_2,
    private val faqs: Faqs,
    private val scope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Add a header for the FAQs list
        lazyColumn.item {
            FaqsListItem(
                checkout = viewState,
                faqs = faqs,
                scope = scope
            )
        }

        // Read once, so the content-type lookup and the row rendering both index the same list,
        // and their indices line up.
        val groupedFaqs: List<FaqData> = faqs.groupedFaqs
        val groupedFaqsSize = groupedFaqs.size

        // One row per FAQ in the list
        lazyColumn.items(
            groupedFaqsSize,
            key = null,
            contentType = IndexedItemMapper(
                items = groupedFaqs,
                itemContent = FaqContentType
            ),
            itemContent = { index ->
                FaqItemContent(
                    faqList = groupedFaqs,
                    faqs = faqs
                ).run {
                    // Display the FAQ at this index
                    invoke(index)
                }
            }
        )
    }
}
