/*
 * Places the album filter dropdown in a lazy grid item. It owns the expanded flag, fixes the three
 * album choices and hands everything to AlbumDropdownMenuBox for drawing. The box's change
 * callback flips the flag, while the anchor, the dismiss handler and the menu rows set or clear it
 * directly.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

class MediaFilterDropdown(
    private val selectedAlbum: State<String>,
    private val albumPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val activity: PostMediaSelectionActivity
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LazyGridItemScope.Content() {
        // rememberSaveable keeps the open state across configuration changes, and
        // FalseStateProvider makes it start closed.
        val expanded = rememberSaveable(init = FalseStateProvider)
        // When selected, All Albums opens the picker, while the other two labels become the view
        // model's album name.
        val albums = listOf("Recent", "Videos", "All Albums")

        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = remember(expanded) { ToggleExpandedAction(expanded) },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RectangleShape),
        ) {
            AlbumDropdownMenuBox(expanded, selectedAlbum, albums, albumPicker, activity).run { Content() }
        }
    }
}
