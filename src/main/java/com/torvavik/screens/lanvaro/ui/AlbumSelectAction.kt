/*
 * Handles a click on one album entry by closing the dropdown first. It then either opens the
 * system picker or points the activity's view model at the chosen album and reloads it.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumSelectAction(
    private val label: String,
    private val albumPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val activity: PostMediaSelectionActivity,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        expanded.value = false

        // Only this exact label opens the picker for images and videos, and the chosen Uri comes
        // back through the launcher's result callback, not here.
        if (label == "All Albums") {
            albumPicker.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageAndVideo
                )
            )
        } else {
            val vm = activity.viewModel
            vm.albumName.value = label
            // State is reset before the IO load starts, so the new album begins at offset zero
            // with no leftover items or selection.
            vm.pageOffset = 0
            vm.mediaItems.value = emptyList()
            vm.selectedItems.value = emptyList()

            vm.viewModelScope.launch(Dispatchers.IO) {
                loadInitialMedia(vm)
            }
        }
    }
}
