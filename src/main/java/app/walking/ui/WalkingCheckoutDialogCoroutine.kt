package app.walking.ui

class WalkingCheckoutDialogCoroutine(
    private val viewModel: k1.x5_2
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.e()
    }
}
