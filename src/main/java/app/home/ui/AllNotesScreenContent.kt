/*
 * Draws the all-notes screen: a full-size column holds a header row with a back button and the
 * "Notes" title, a thin divider, and a lazy list of notes. A round add button floats in the
 * bottom-end corner. Both buttons get click handlers built from the screen object, and the list
 * items come from AllNotesLazyColumnLambda, which receives the screen and the notes reference. The
 * Box draws its children in order, so the add button is drawn after the main column and sits on
 * top of the list.
 */
package app.home.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.data.NotesData
import theme.fabBackground
import androidx.compose.foundation.shape.CircleShape
import app.design.fonts.sansFamily

/**
 * notesPagingRef is only handed on to the list content. This composable never reads the list
 * itself.
 */
@Composable
fun AllNotesScreenContent(
    notesScreen: AllNotes,
    notesPagingRef: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<NotesData>>
) {
    Box(
        modifier = Modifier,
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.onSurfaceVariant).fillMaxSize(),
        ) {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping the back icon runs AllNotesFinishAction for this screen.
                IconButton(
                    onClick = AllNotesFinishAction(notesScreen),
                    content = NoteComposables.backIcon,
                )

                Text(
                    text = "Notes",
                    modifier = Modifier.padding(start = 12.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = sansFamily,
                )
            }

            // Divider line below the header
            Spacer(
                modifier = Modifier.fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onTertiary),
            )

            // The 16 dp side padding applies to the whole list, so every item is inset from both
            // edges.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                content = AllNotesLazyColumnLambda(notesScreen, notesPagingRef),
            )
        }

        // Aligned to the outer Box's bottom-end corner with fixed padding. It stays in place while
        // the list scrolls beneath it.
        Column(
            modifier = Modifier.padding(end = 25.dp, bottom = 30.dp)
                .align(Alignment.BottomEnd),
        ) {
            // The 50 dp circle background gives the button its round shape. This Box also provides
            // the BoxScope receiver that HealthRecordButtonBarContent needs.
            Box(
                modifier = Modifier.background(fabBackground, CircleShape).size(50.dp),
            ) {
                // The click handler is an AddNoteClick built from this screen, used as a () ->
                // Unit.
                IconButton(
                    onClick = AddNoteClick(notesScreen),
                ) {
                    HealthRecordButtonBarContent()
                }
            }
        }
    }
}
