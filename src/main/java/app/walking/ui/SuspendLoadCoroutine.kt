package app.walking.ui

import app.compose.layout.x5_2

 /**
  * Only forwards to state.c(); being suspend, it must run inside a coroutine.
  */
 suspend fun suspendLoad(state: x5_2) {
    state.c()
}
