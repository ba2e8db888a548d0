package app.dashboard

/**
 * Wraps a no-argument action so that invoking the wrapper runs it.
 */
class RunAndReturnUnit(
    private val function0: () -> Unit,
) : () -> Unit {
    override fun invoke() = function0()
}
