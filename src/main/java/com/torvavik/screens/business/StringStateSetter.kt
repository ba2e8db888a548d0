/*
 * Copies each edit into the text state so the field shows the typed text.
 */
package com.torvavik.screens.business

import androidx.compose.runtime.MutableState

class StringStateSetter(private val textState: MutableState<String>) : (String) -> Unit {
	override fun invoke(text: String) {
		textState.value = text
	}
}
