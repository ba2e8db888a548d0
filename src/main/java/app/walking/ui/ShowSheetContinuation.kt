/*
 * Suspending block that calls show() on the held sheet state and ignores the scope it receives.
 */
package app.walking.ui

class ShowSheetContinuation(
    val sheetState: androidx.compose.material.ModalBottomSheetState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        this.sheetState.show()
    }
}
