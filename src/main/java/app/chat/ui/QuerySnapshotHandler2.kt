/*
 * Stores the snapshot's last document in the holder, which is null for an empty result, before
 * passing the snapshot to the callback.
 */
package app.chat.ui

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class QuerySnapshotHandler2(
    private val holder: FirestoreQueryHolder,
    private val callback: (QuerySnapshot) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        holder.currentDocument = querySnapshot.documents.lastOrNull()
        callback(querySnapshot)
    }
}
