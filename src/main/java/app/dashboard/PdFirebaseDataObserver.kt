package app.dashboard

import androidx.lifecycle.Observer
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import r1.z1_2

/**
 * Forwards each emitted model to liveData as its latest value.
 */
class PdFirebaseDataObserver(private val liveData: z1_2<PdFirebaseDataModel>): Observer<PdFirebaseDataModel> {
    override fun onChanged(value: PdFirebaseDataModel) {
        liveData.value = value
    }
}
