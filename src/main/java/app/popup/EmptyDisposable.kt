package app.popup

import r1.z0_2

/** Effect result that needs no cleanup. */
class EmptyDisposable : z0_2 {
    /**
     * Returned where an effect sets state but has nothing to undo.
     */
    override fun dispose() = Unit
}
