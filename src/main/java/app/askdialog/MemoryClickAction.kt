/*
 * Wraps a MemoryModel callback and its argument as a no-argument function.
 */
package app.askdialog

import com.torvavik.model.home.MemoryModel

class MemoryClickAction(private val originalAction: (MemoryModel) -> Unit, private val m: MemoryModel) : Function0<Unit> {
    override fun invoke() = originalAction(m)
}
