package app.more

import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import firebase.Snapshot
import networking.Result

suspend fun MoreViewModel.getPDDataFromFirebase() {
    val result = moreRepo.getPdDataFromFirebase()
    when (result) {
        is Result.Failure -> errorMessage.postValue(result.exception.message)
        is Result.Success -> {
            // A success must carry a Snapshot; any other type throws ClassCastException here.
            val model = (result.data as Snapshot).toModel(PdFirebaseDataModel::class.java)
            pdData.postValue(model)
        }
        else -> Unit
    }
}
