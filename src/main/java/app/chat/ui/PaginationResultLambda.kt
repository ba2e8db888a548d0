/*
 * Handles one page of Firestore query results for the pagination adapter. An empty page posts
 * FINISHED. Otherwise the documents are parsed and appended, and MORE_LOADED is posted.
 */
package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.FireStoreRealTimePaginationAdapter

class PaginationResultLambda(
    private val adapter: FireStoreRealTimePaginationAdapter<Any, RecyclerView.ViewHolder>
) : (QuerySnapshot) -> Unit {

    override fun invoke(querySnapshot: QuerySnapshot) {
        if (querySnapshot.documents.isEmpty()) {
            adapter.loadState.postValue(LoadState.FINISHED)
        } else {
            // Parsed items go after the existing ones, and notifyDataSetChanged then redraws the
            // whole list.
            adapter.items.addAll(
                querySnapshot.documents.map { snap -> adapter.parser(snap) }
            )
            adapter.notifyDataSetChanged()
            adapter.loadState.postValue(LoadState.MORE_LOADED)
        }
    }
}
