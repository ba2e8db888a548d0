package app.addons

import r1.z1_2

class StringStateSetter(
  val state: z1_2<String>,
  val value: String,
) : () -> Unit {

  /**
   * Writes the value captured at construction on every call.
   */
  override fun invoke() {
    state.value = value
  }
}
