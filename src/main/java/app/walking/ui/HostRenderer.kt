/*
 * Holds a fragment, a title, an address list and a selection callback so that the fragment's
 * SelectableItem composable can later be invoked with no arguments.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class HostRenderer(
    private val host: WalkBottomSheetFragment,
    private val title: String,
    private val deliveryAddresses: SnapshotStateList<String>,
    private val onSelect: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        host.SelectableItem(title, deliveryAddresses, onSelect)
    }
}
