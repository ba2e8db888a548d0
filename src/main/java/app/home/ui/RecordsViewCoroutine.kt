package app.home.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body of HealthrecordsNew.RecordsView: shows the dialog when both
 * values are equal.
 */
internal class RecordsViewCoroutine(
    private val healthRecordId: String,
    private val recordName: String,
    private val isShowingDialogState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Exact, case-sensitive string match; this only ever sets the flag to true, never back to
        // false.
        if (healthRecordId == recordName) {
            isShowingDialogState.value = true
        }
    }
}
