/*
 * Handles Firestore snapshot events for the pagination adapter. An error reports the exception and
 * posts ERROR to loadState, a null or empty snapshot is ignored, and otherwise each document
 * change is walked in order.
 */
package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import app.util3.AppUtils
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.torvavik.screens.chat.FireStoreRealTimePaginationAdapter

// Inserts newly added documents into the adapter's sorted list as they arrive.
internal class FirestoreChangeListener(private val adapter: FireStoreRealTimePaginationAdapter<Any?, RecyclerView.ViewHolder>) :
    EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, clause: FirebaseFirestoreException?) {
        val snapshot = value
        when {
            null != clause -> {
                adapter.loadState.postValue(LoadState.ERROR)
                AppUtils.reportException(clause)
            }

            // A null or empty snapshot posts no state, so observers see nothing for it.
            snapshot == null || snapshot.isEmpty -> {}
            else -> {
                val changes = snapshot.documentChanges
                var i = 0
                val l = changes.size
                while (i < l) {
                    val change = changes[i]
                    // Only ADDED changes are handled, so modified and removed documents leave the
                    // list unchanged.
                    when (change.type) {
                        DocumentChange.Type.ADDED -> {
                            // Each added document goes through the adapter's parser before being
                            // appended, and NEW_ITEM is posted once per added document, so three
                            // additions post it three times.
                            val item = adapter.parser.invoke(change.document)
                            adapter.items.add(item)
                            adapter.onLoadFailed()
                            adapter.loadState.postValue(LoadState.NEW_ITEM)
                        }

                        else -> {}
                    }
                    i++
                }
            }
        }
    }
}
