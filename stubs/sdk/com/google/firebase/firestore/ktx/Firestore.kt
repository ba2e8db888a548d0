// Stand-in for Cloud Firestore's Kotlin extensions (see ../FirebaseFirestore.kt).
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestoreSettings

fun firestoreSettings(init: FirebaseFirestoreSettings.Builder.() -> Unit): FirebaseFirestoreSettings =
    FirebaseFirestoreSettings.Builder().apply(init).build()
