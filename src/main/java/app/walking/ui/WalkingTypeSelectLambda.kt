package app.walking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * Handles a selected string. It stores the string as the screen title, sets the screen type to the
 * fixed value "Walking" and the banner state to 1. It then shows the bottom sheet.
 */
class WalkingTypeSelectLambda(
    private val viewModel: androidx.compose.material.ModalBottomSheetState,
    private val screenTitleState: MutableState<kotlin.String>,
    private val selectedScreenTypeState: MutableState<kotlin.String>,
    private val banner: MutableState<kotlin.Int>,
    private val product: kotlinx.coroutines.CoroutineScope
) : Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(it: kotlin.String) {
        screenTitleState.value = it
        selectedScreenTypeState.value = "Walking"
        banner.value = 1
        // show() suspends, so it runs in a coroutine launched in the held scope. invoke returns
        // before the sheet has finished showing.
        product.launch {
            viewModel.show()
        }
    }
}
