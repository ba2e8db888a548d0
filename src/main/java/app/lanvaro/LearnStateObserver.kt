/*
 * Copies every ExpertPanelModel the observed source emits into a Compose MutableState, so
 * composables that read stateHolder recompose with the latest model; LearnObserverDisposable
 * removes it.
 */
package app.lanvaro

import androidx.lifecycle.Observer
import com.torvavik.screens.learn.ExpertPanelModel
import androidx.compose.runtime.MutableState as z1_2

class LearnStateObserver(
    private val stateHolder: z1_2<ExpertPanelModel>
) : Observer<ExpertPanelModel> {
    override fun onChanged(model: ExpertPanelModel) {
        stateHolder.value = model
    }
}
