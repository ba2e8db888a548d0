/*
 * Keeps one reusable composable lambda that draws the drawable back icon.
 */
package app.walking.ui

import androidx.compose.runtime.Composable

object BackIconHolder {
    val backIconContent: @Composable () -> Unit = { BackIconLambda() }
}
