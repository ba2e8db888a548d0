package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

/**
 * `StringStateSetter` is a class that implements the `Function1` interface.
 * It is responsible for setting the value of a mutable state.
 *
 * @property query A `MutableState` that holds a `String` value.
 */
@Suppress("NAME_SHADOWING")
class StringStateSetter(private val query: MutableState<String>) :
    (String) -> Unit {
    /**
     * Overrides the `invoke` method from the `Function1` interface to set the value of the mutable state.
     *
     * @param it The new value to be set in the mutable state.
     */
    override fun invoke(it: String) {
        // Every value is stored as given, including an empty string. Readers of query recompose
        // when it changes.
        query.value = it
    }
}
