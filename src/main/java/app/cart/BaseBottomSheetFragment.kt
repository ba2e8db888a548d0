package app.cart

import app.di.HiltBottomSheetDialogFragment
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Base of the cart's bottom sheets: the component injects the analytics, preferences and Firestore
 * fields once the sheet is attached.
 */
abstract class BaseBottomSheetFragment : HiltBottomSheetDialogFragment() {
    abstract val screenName: String
    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefManager: SharedPrefs
    lateinit var firestore: FirebaseFirestore

    override fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as CartFragmentInjector).inject(this as ProductVariantsBottomSheet)
        }
    }
}
