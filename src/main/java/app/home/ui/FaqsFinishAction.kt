/*
 * Click handler that closes the FAQs screen through its finish method.
 */
package app.home.ui

import com.torvavik.screens.home.Faqs

class FaqsFinishAction(private val faqsScreen: Faqs) : () -> Unit {
    override fun invoke() {
        faqsScreen.finish()
    }
}
