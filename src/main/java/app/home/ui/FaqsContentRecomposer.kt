/*
 * Composable wrapper that renders one FAQ item by delegating to the screen's renderFaqItem.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.home.Faqs

class FaqsContentRecomposer(val faqs: Faqs, val item: FaqData) {
    @Composable
    operator fun invoke() {
        faqs.renderFaqItem(
            item = item,
        )
    }
}
