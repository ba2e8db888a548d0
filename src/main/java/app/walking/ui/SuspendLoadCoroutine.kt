package app.walking.ui

import androidx.compose.material.ModalBottomSheetState

 /**
  * Only forwards to state.hide(); being suspend, it must run inside a coroutine.
  */
 suspend fun suspendLoad(state: ModalBottomSheetState) {
    state.hide()
}
