/*
 * No-argument callback that writes a fixed string, chosen at construction, into a Compose state
 * each time it runs.
 */
package app.addons

import androidx.compose.runtime.MutableState
class StringStateSetter(
  val state: MutableState<String>,
  val value: String,
) : () -> Unit {

  override fun invoke() {
    state.value = value
  }
}
