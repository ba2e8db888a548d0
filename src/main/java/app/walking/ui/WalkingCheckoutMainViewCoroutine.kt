package app.walking.ui

class WalkingCheckoutMainViewCoroutine(
    private val viewModel: k1.x5_2
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    /**
     * Runs viewModel.e() once per launch. The given scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.e()
    }
}
