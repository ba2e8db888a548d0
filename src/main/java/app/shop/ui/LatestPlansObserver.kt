/*
 * Copies each LatestPlansModel the observer receives into the Compose state, so composables that
 * read plansState recompose with the latest plans.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansObserver(
    private val plansState: MutableState<LatestPlansModel>
) : Observer<LatestPlansModel> {
    override fun onChanged(value: LatestPlansModel) {
        plansState.value = value
    }
}
