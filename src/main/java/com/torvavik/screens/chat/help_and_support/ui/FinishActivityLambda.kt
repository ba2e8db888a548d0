/*
 * Exposes finishing the support activity as a plain no-argument function value.
 */
package com.torvavik.screens.chat.help_and_support.ui

// Closes the support screen
class FinishActivityLambda(
  private val activity: TorvavikSupportActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.finish()
  }
}
