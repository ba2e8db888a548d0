/*
 * Lays out the note editor as a Box of layers drawn in order. The first layer is a top column with
 * a header row, a divider and the note input. Next comes an optional attachments panel pinned to
 * the bottom, and last a round floating button at the bottom end. Later children draw above
 * earlier ones, so the panel overlays the input and the button sits over both. The characteristics
 * list controls the panel: it shows only while the list has entries. Clicks are handled by
 * callback objects that receive the note and the shared states.
 */
package app.home.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.torvavik.screens.home.CreateNote

@Composable
fun NotesScreenContent(characteristics: SnapshotStateList<String>, note: CreateNote, attachments: MutableState<TextFieldValue>, actions: g2.q_2, context: Context)
{

    Box {

        Column(modifier= Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth()) {

            Row(modifier= Modifier.padding(end=16.dp), verticalAlignment= Alignment.CenterVertically)
            {
                // The leading button's click handler receives only the note.
                IconButton(onClick= LeadingIconClick(note), content= CreateNoteIcons.leading)

                Text("Notes",
                    modifier= Modifier.padding(start=12.dp),
                    color=MaterialTheme.colorScheme.onBackground,
                    fontSize=20.sp,
                    fontWeight=FontWeight.Bold,
                    fontFamily=AppFonts.sansFamily
                )

                // The weighted spacer takes all leftover row width, pushing the trailing button to
                // the row's end.
                Spacer(modifier= Modifier.weight(1f))

                // The trailing handler receives the characteristics list, the note and the
                // attachments state, so it can touch all three.
                IconButton(onClick= TrailingIconClick(characteristics, note, attachments), content= CreateNoteIcons.trailing)
            }

            // Draws a 1dp full-width divider in the onSurface colour.
            Spacer(modifier= Modifier.fillMaxWidth().height(1.dp).background(MaterialTheme.colorScheme.onSurface))

            // Note input uses the accent colour for its selection handles and highlight
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(handleColor=AppColors.accent, backgroundColor=AppColors.accent),
                content= NoteInputContent(actions, attachments)
            )

        }


        // Reading this SnapshotStateList during composition means adding or removing entries
        // recomposes and shows or hides the panel.
        if(characteristics.isNotEmpty())
        {

            Column(modifier= Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).align(Alignment.BottomStart))
            {
                Text("Attachments",color= MaterialTheme.colorScheme.onSurface,fontSize=20.sp,fontWeight=FontWeight.Bold,fontFamily=AppFonts.sansFamily,modifier= Modifier.padding(start=16.dp,top=10.dp))

                // The 100dp end padding keeps attachments clear of the floating button, which
                // spans 25 to 75dp from the right edge (25dp padding plus 50dp size).
                LazyRow(modifier= Modifier.padding(start=16.dp,top=12.dp,end=100.dp,bottom=20.dp),
                    verticalAlignment= Alignment.CenterVertically,
                    content= AttachmentsRowContent(context, characteristics)
                )
            }

        }

        // Uses BoxScope alignment to pin the button 25dp from the end and 30dp from the bottom.
        Column(modifier= Modifier.padding(end=25.dp,bottom=30.dp).align(Alignment.BottomEnd))
        {
            // A 50dp accent-coloured circle forms the button's background.
            Box(modifier = Modifier.background(AppColors.accent, CircleShape).size(50.dp))
            {
                IconButton(onClick= FloatingButtonClick(note), content= FloatingButtonIcon())
            }
        }

    }



}
