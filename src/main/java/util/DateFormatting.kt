package util

import com.google.firebase.Timestamp

/** A Firestore date as the review rows show it, as app.util4.formatDate writes dates. */
fun formatDate(timestamp: Timestamp): String = app.util4.formatDate(timestamp.toDate().time)
