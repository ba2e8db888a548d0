package app.reminder.ui

import app.di.HiltBottomSheetDialogFragment
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Base of the reminder bottom sheets: the component injects the analytics, preferences and
 * Firestore fields once the sheet is attached.
 */
abstract class BaseSheetFragment : HiltBottomSheetDialogFragment() {
    abstract val title: String
    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefManager: SharedPrefs
    lateinit var firestore: FirebaseFirestore

    override fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as ReminderEntryPoint).inject(this as SelectItemSheet)
        }
    }
}
