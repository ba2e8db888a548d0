package app.chat.ui

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

/**
 * Hands a loaded page of a paginated query to its handler (kind 0 is the only use).
 */
class NextPageSuccessListener(
    private val kind: Int,
    private val handler: (QuerySnapshot) -> Unit
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot) {
        handler(snapshot)
    }
}
