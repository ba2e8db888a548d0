/*
 * Lists a pet's notes in a Compose screen. onCreate first reads the dark-mode flag stored under
 * "ISDARK" and the pet passed in the intent, then sets AllNotesScreen as the content, so both
 * fields are filled before composition reads them. AllNotesScreen keeps one screen object from
 * NotesListFactory, ties an effect to viewModel.notesResult and a lifecycle observer to this
 * activity, and draws its content in the light or dark scheme. NoteCard draws one note as a
 * clickable card that hands the note to NoteClickAction.
 */
package com.torvavik.screens.home

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.NotesListFactory
import app.util4.formatDateTime
import app.design.fonts.AppFonts
import app.home.ui.AllNotesBase
import app.home.ui.AllNotesLifecycleObserver
import app.home.ui.AllNotesScreenContent
import app.home.ui.AppColorSchemes
import homeui.NoteClickAction
import app.home.ui.NotesDisposableEffect
import app.util3.AppUtils
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.ui.uiutils.OnLifecycleEvent

// Screen listing the notes of a pet.
class AllNotes : AllNotesBase() {

    val viewModel: OnBoardingViewModel by viewModels()

    var isDarkMode: Boolean = false
    /**
     * Replaced in onCreate by the pet from the intent.
     */
    var pet: NewPetModel = NewPetModel()

    @Composable
    fun AllNotesScreen() {
        // remember runs createAndRegister once when this enters composition and returns the same
        // object on every recomposition.
        val screen = remember(NotesListFactory::createAndRegister)
        // The effect is disposed and started again whenever notesResult changes, and disposed when
        // the screen leaves composition.
        DisposableEffect(viewModel.notesResult, NotesDisposableEffect(this, screen))
        OnLifecycleEvent(AllNotesLifecycleObserver(this))
        MaterialTheme(
            colorScheme = if (isDarkMode) AppColorSchemes.DarkColorScheme else AppColorSchemes.LightColorScheme,
            content = { AllNotesScreenContent(this, screen) }
        )
    }

    // Card with the first part of a note's content and the time it was last updated.
    @Composable
    fun NoteCard(note: NotesData) {
        val modifier = Modifier.padding(top = 16.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // RoundedCornerShape(12) rounds each corner by 12 percent of the shorter side;
            // clickable comes after background, so the whole card responds to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.inverseSurface, RoundedCornerShape(12))
                    .clickable(onClick = NoteClickAction(this@AllNotes, note))
            ) {
                Column(modifier = Modifier.padding(horizontal = 16.dp).padding(vertical = 10.dp)) {
                    // Shows only the text before the first "~": "Walk~fed at 8" gives "Walk", and
                    // content without "~" is shown whole, cut to one line with an ellipsis.
                    Text(
                        text = note.content.split("~").firstOrNull() ?: "",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 17.sp,
                        fontFamily = AppFonts.SansFamily,
                        fontWeight = FontWeight.W700,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = "Last updated: " + formatDateTime(note.updatedAt),
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.SansFamily
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDarkMode = sharedPref.getBoolean("ISDARK")
        AppUtils.setStatusBarStyle(isDarkMode, this, this)
        // The extra under "petData" must be a NewPetModel; a missing extra or another type makes
        // the cast throw.
        val extraData = intent.getParcelableExtra<Parcelable>("petData")
        pet = extraData as NewPetModel
        setContent { AllNotesScreen() }
    }

    companion object {
        const val DEFAULT_FLAG = 0x0
    }
}
