/*
 * Text-change callback that writes each new search string into the query state.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SearchTextChangeLambda(private val query : MutableState<String>) : (String) -> Unit {
    override fun invoke(changedValue : String) {
        query.value = changedValue
    }
}
