/*
 * Draws the anchor of an exposed dropdown, which is a row with the selected album name and a
 * chevron, and the menu that it opens. Clicking the row sets the shared expanded flag to true, and
 * a dismiss request sets it back to false. Each album row also closes the menu. The menu body is
 * delegated to AlbumDropdownItems, which receives the same expanded state and album list.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.app.sploot.R

class AlbumDropdownMenuBox(
    private val expanded: MutableState<Boolean>,
    private val selectedAlbum: State<String>,
    private val albums: List<String>,
    private val albumPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val activity: PostMediaSelectionActivity
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ExposedDropdownMenuBoxScope.Content() {
        Row(
            modifier = Modifier
                .menuAnchor()
                .clickable(onClick = remember(expanded) { SetExpandedAction(expanded) })
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedAlbum.value,
                fontSize = 18.sp,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Icon(
                painter = painterResource(R.drawable.jp_chevron_down_black),
                contentDescription = "Dropdown",
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { ClearExpandedAction(expanded) },
            modifier = Modifier.width(180.dp)
        ) {
            // apply makes the items object the receiver while the menu's ColumnScope stays in
            // scope, and both are needed to call the member extension Content.
            AlbumDropdownItems(albums, albumPicker, activity, expanded).apply { Content() }
        }
    }
}
