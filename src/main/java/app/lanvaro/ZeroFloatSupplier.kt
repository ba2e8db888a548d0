/*
 * Each call creates a new MutableState holding 0F; because the return type is Any?, callers must
 * cast it.
 */
package app.lanvaro

import androidx.compose.runtime.mutableStateOf

object ZeroFloatSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return mutableStateOf(0F)
    }
}
