/*
 * Each call creates a new MutableState holding null; because the return type is Any?, callers must
 * cast it.
 */
package app.lanvaro

import androidx.compose.runtime.mutableStateOf

object NullStateSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return mutableStateOf(null)
    }
}
