/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.onboarding.ui

object NullItemMapper : Function1<Any?, Any?> {
  override operator fun invoke(it: Any?): Any? = null
}
