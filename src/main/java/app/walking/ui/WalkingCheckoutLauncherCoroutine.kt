package app.walking.ui

class WalkingCheckoutLauncherCoroutine(
    private val viewModel: androidx.compose.material.ModalBottomSheetState
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    /**
     * Runs viewModel.show() once per launch. The given scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.show()
    }
}
