/*
 * Pairs a Firestore query with the last document seen, which QuerySnapshotHandler2 sets after each
 * snapshot.
 */
package app.chat.ui

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source

class FirestoreQueryHolder(val query: Query) {
    var currentDocument: DocumentSnapshot? = null
    val source = Source.DEFAULT
}
