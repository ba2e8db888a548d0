/*
 * Stores each edited TextFieldValue, cursor and selection included, in the query state that drives
 * the field and filtering.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SearchQueryChangeHandler(private val query: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        query.value = it
    }
}
