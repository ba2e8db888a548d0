/*
 * LiveData observer that writes every emitted PdFirebaseDataModel straight into Compose state,
 * without filtering or comparing it first.
 */
package app.dashboard

import androidx.lifecycle.Observer
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import androidx.compose.runtime.MutableState
class PdFirebaseDataObserver(private val liveData: MutableState<PdFirebaseDataModel>): Observer<PdFirebaseDataModel> {
    override fun onChanged(value: PdFirebaseDataModel) {
        liveData.value = value
    }
}
