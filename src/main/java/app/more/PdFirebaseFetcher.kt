/*
 * Loads the PD document from Firebase through the repository, posting the converted model to
 * pdData on success or the exception message to errorMessage on failure.
 */
package app.more

import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import com.google.firebase.firestore.DocumentSnapshot as Snapshot
import networking.Result

suspend fun MoreViewModel.getPDDataFromFirebase() {
    val result = repository.getPDDataFromFirebase()
    when (result) {
        is Result.Failure -> errorMessage.postValue(result.exception.message)
        is Result.Success<*> -> {
            val model = (result.data as Snapshot).toObject(PdFirebaseDataModel::class.java)
            pdData.postValue(model)
        }
        else -> Unit
    }
}
