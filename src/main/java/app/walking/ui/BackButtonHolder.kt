/*
 * Holds one shared composable lambda that draws the back arrow.
 */
package app.walking.ui

import androidx.compose.runtime.Composable

object BackButtonHolder {
    val backButtonContent: @Composable () -> Unit = { BackButtonLambda() }
}
