/*
 * A String callback that does nothing, shared through NO_OP.
 */
package app.walking.ui

class EmptyStringAction : Function1<String, Unit> {
    override fun invoke(it: String) {
    }

    companion object {
        @JvmField
        val NO_OP: EmptyStringAction = EmptyStringAction()
    }
}
