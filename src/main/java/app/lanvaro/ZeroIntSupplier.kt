/*
 * Each call creates a new MutableState holding 0; because the return type is Any?, callers must
 * cast it.
 */
package app.lanvaro

import androidx.compose.runtime.mutableStateOf

object ZeroIntSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return mutableStateOf(0)
    }
}
