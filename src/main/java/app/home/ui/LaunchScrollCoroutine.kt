/*
 * Used as an (Int) -> Unit callback that ignores its index, launches a coroutine in the given
 * scope calling listState.e(), and returns without waiting for it.
 */
package app.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchScrollCoroutine(
    private val scope: CoroutineScope,
    private val listState: k1.x5_2,
) : (Int) -> Unit {
    override fun invoke(index: Int) = Unit.also {
        scope.launch {
            listState.e()
        }
    }
}
