package app.chat.ui

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class QuerySnapshotHandler2(
    private val holder: FirestoreQueryHolder,
    private val callback: (QuerySnapshot) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        // Set before the callback runs, so the callback reads the updated currentDocument.
        holder.currentDocument = b10.d0_2.O(querySnapshot.documents) as DocumentSnapshot?
        callback(querySnapshot)
    }
}
