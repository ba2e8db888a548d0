/*
 * Shared Float callback that ignores its argument, for places that need a handler but no action.
 */
package app.addons

object NoOpFloatLambda: (Float) -> Unit {
  override fun invoke(value: Float) {}

}
