/*
 * Shows the attachments passed in the launching intent as a scrollable list of text rows. It is
 * built with Jetpack Compose under a header whose back button closes the activity. onCreate loads
 * the list from the "attachments" extra before calling setContent, and MainView copies that list
 * into Compose state once when it first composes.
 */
package com.torvavik.screens.chat

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.Attachment2
import app.chat.ui.BaseAllMediaActivity
import app.design.fonts.appFontFamily

class AllMediaView : BaseAllMediaActivity() {
    var attachments = arrayListOf<Attachment2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields an empty list instead of null, so MainView always has a list to
        // copy.
        attachments = intent.getParcelableArrayListExtra<Attachment2>("attachments") ?: arrayListOf<Attachment2>()
        setContent {
            MainView()
        }
    }

    @Composable
    fun MainView() {
        // remember keeps this state list across recompositions. It starts empty and is filled by
        // the effect below, so the first frame can show no rows.
        val urlsList = remember { mutableStateListOf<Attachment2>() }
        val deviceScreenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        // Keyed on Unit, this effect runs once when MainView enters composition. The attachments
        // are added a single time, and later changes to the attachments field do not reach the
        // list.
        LaunchedEffect(Unit) {
            urlsList.addAll(attachments)
        }
        Column (
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { finish() }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                Text(
                    text = "Media",
                    modifier = Modifier.padding(start = 12.dp),
                    color = Color.Gray,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }
            // Rows are spaced 10 dp apart over a tinted background.
            LazyColumn(
                modifier = Modifier
                    .background(color = Color(0xFFE8E1D8)),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each row shows att.toString(), so the visible text depends entirely on how
                // Attachment2 converts itself to a string.
                items(urlsList) { att ->
                    Text(
                        text = att.toString(),
                        modifier = Modifier.padding(10.dp)
                    )
                }
            }
        }
    }
}
