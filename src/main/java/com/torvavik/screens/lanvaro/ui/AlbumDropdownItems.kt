/*
 * Renders one dropdown row per album label inside the menu's column. Each row shows the label text
 * and, when clicked, runs an action that closes the menu and switches albums. The shared expanded
 * state is passed through so every row can close the menu itself.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AlbumDropdownItems(
    private val albums: List<String>,
    private val albumPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val activity: PostMediaSelectionActivity,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        // Rows follow the order of albums, and an empty list yields an empty menu.
        albums.forEach { label ->
            DropdownMenuItem(
                text = { AlbumLabelText(label = label)() },
                onClick = AlbumSelectAction(
                    label,
                    albumPicker,
                    activity,
                    expanded
                )
            )
        }
    }
}
