/*
 * Re-exposes HeaderComposableLambda.instance, so both names refer to the same lambda object.
 */
package app.grooming

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object HeaderComposables {
    val composable: @Composable LazyItemScope.() -> Unit = HeaderComposableLambda.instance
}
