/*
 * Callback that stores each Float it receives into the held Compose state.
 */
package app.addons

import androidx.compose.runtime.MutableState
class FloatStateSetter(
  val floatState: MutableState<Float>,
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    floatState.value = value
  }
}
