/*
 * Review-flow callback that sets the count state to 1 and records in the finish state whether the
 * flow finished.
 */
package app.addons

import androidx.compose.runtime.MutableState
class ReviewFinishHandler(val countState: MutableState<Int>, val finishState: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(finish: Boolean) {
    countState.value = 1
    finishState.value = finish
  }
}
