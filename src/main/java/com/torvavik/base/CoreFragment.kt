package com.torvavik.base

import app.di.HiltFragment
import app.di.PhotoPickerFragment
import app.di.ViewModelInjector
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Hilt base of PhotoPickerFragment: like HiltFragment, but injected once through
 * ViewModelInjector, which fills the three fields below.
 */
abstract class CoreFragment : HiltFragment() {

    lateinit var sharedPrefManager: SharedPrefs

    lateinit var analytics: AnalyticsTracker

    lateinit var firestore: FirebaseFirestore

    override fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as ViewModelInjector).injectViewModel(this as PhotoPickerFragment)
        }
    }
}
