/*
 * Text-change callback for the search field that stores each new value in the shared search state.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState

class SearchTextHandler(
    private val searchText: MutableState<String>
) : Function1<String, Unit>  {
    override fun invoke(it: String) = (run {
        searchText.value = it
        return@run
    })
}
