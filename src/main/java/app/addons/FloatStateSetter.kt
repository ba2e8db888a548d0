package app.addons

import r1.z1_2

class FloatStateSetter(
  val floatState: z1_2<Float>,
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    // Forwards each value unchanged, with no clamping or filtering.
    floatState.value = value
  }
}
