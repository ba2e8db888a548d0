/*
 * Flips a shared MutableState flag on every call, whatever Boolean is passed in.
 */
package app.shop.search

import androidx.compose.runtime.MutableState

class SearchToggleLambda(private val expanded: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        expanded.value = !expanded.value
    }
}
