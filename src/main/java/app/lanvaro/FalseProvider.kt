package app.lanvaro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Supplies a new state initialised to false. */
object FalseProvider : Function0<MutableState<Boolean>> {
    /**
     * Each call makes a new state, so callers never share one flag.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
