/*
 * Stores the last document of each query result in the holder, or null for an empty result, before
 * passing the snapshot on to the callback.
 */
package app.chat.ui

import com.google.firebase.firestore.DocumentSnapshot as g
import com.google.firebase.firestore.QuerySnapshot as t_2

internal class QuerySnapshotHandler(private val holder: FirestoreQueryHolder, private val callback: ((t_2) -> Unit)) : Function1<t_2, Unit> {

    override fun invoke(querySnapshot: t_2) {

        holder.currentDocument = querySnapshot.documents.lastOrNull() as g?

        this.callback(querySnapshot) }
}
