/*
 * Appends every parsed document of a query result to the adapter's items, then sets loadState
 * synchronously with setValue.
 */
package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.FireStoreRealTimePaginationAdapter

internal class QuerySnapshotLambda(private val adapter: FireStoreRealTimePaginationAdapter<Any?, RecyclerView.ViewHolder>) :
    Function1<QuerySnapshot, Unit> {
    override operator fun invoke(querySnapshot: QuerySnapshot) {
        adapter.items.addAll(querySnapshot.documents.map { adapter.parser.invoke(it) })
        adapter.loadState.setValue(
            if (querySnapshot.isEmpty) {
                adapter.onLoadComplete()
                LoadState.EMPTY
            } else {
                adapter.onLoadStart()
                LoadState.INITIAL_LOADED
            }
        )
    }
}
