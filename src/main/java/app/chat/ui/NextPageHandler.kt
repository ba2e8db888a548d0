package app.chat.ui

import com.google.firebase.firestore.QuerySnapshot

/**
 * Takes the next page of a paginated query: its last document becomes the cursor the next
 * page starts after, then the page goes to onLoaded.
 */
class NextPageHandler(
    private val paginator: FirestoreQueryHolder,
    private val onLoaded: (QuerySnapshot) -> Unit
) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        snapshot.documents.lastOrNull()?.let { paginator.currentDocument = it }
        onLoaded(snapshot)
    }
}
