/*
 * Handles a fetched Firestore document for the FAQ screen. It reads a JSON string from one of two
 * fields and decodes it with unknown keys ignored. It then publishes the FAQ list to the compose
 * state, filtered by tag on walking screens that know their trial status.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.DocumentSnapshot
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FaqLoaderAction(val activity: CustomerFaqsActivity, val faqState: MutableState<List<CustomerFaqsActivity.FAQ>>) : Function1<DocumentSnapshot, Unit> {
    override fun invoke(result: DocumentSnapshot) {
        // A document that does not exist leaves the state unchanged.
        if (result.exists()) {
            val outer = activity
            // Walking screens read the faqs key, others grooming-faqs; null data gives null.
            val raw = if (outer.isWalking) result.data?.get("faqs") as String? else result.data?.get("grooming-faqs") as String?
            val parser = Json(builderAction = JsonSettingsConfigurator)
            // A missing or empty string also returns early, before decoding.
            if (raw.isNullOrEmpty()) return
            val model = parser.decodeFromString<CustomerFaqsActivity.FAQModel>(raw)
            // If isTrial is true, only FAQs tagged trial are kept; if false, only those tagged
            // subscription. If it is null, all FAQs are kept.
            if (outer.isWalking && outer.isTrial != null) {
                faqState.value = model.faq.filter { faq ->
                    if (outer.isTrial as Boolean) faq.tags.contains("trial")
                    else faq.tags.contains("subscription")
                }
            } else {
                faqState.value = model.faq
            }
        }
    }
}
