package app.walking.ui

import androidx.compose.runtime.mutableStateOf

/**
 * Defers mutableStateOf(text) until invoked. The result is untyped and may be null.
 */
class StringResolver(private val text: String) : () -> Any? {
    override fun invoke(): Any? {
        return mutableStateOf(text)
    }
}
