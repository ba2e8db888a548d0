/*
 * A full-screen editor for a single pet note. onCreate reads the dark-mode flag, the pet and an
 * optional existing note from the intent, then composes renderScreen. The title is written
 * straight into noteData as it is typed. The body text reaches pendingNote only through the
 * editor's onComplete callback. An image picked through the inherited picker flow stores its
 * uploaded URL on noteData.attachmentImage. saveNote joins the text and the image into one
 * "~"-separated content string, then either posts a new note or patches the opened one, and closes
 * the activity when notesLiveData delivers a value.
 */
package com.torvavik.screens.home

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.torvavik.base.BaseViewModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import kotlinx.coroutines.launch
import app.home.ui.AppColorSchemes.DarkColorScheme
import app.home.ui.CreateNoteBase as ImagePickerActivity
import app.home.ui.AppColorSchemes.LightColorScheme
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import app.onboarding.callbacks.PatchNoteCoroutine
import app.onboarding.callbacks.PostNoteCoroutine
import com.google.gson.JsonObject

class CreateNote : ImagePickerActivity() {

    /**
     * Required extra: onCreate casts the "petData" extra with no null check. Its _id addresses
     * both the post and the patch request in saveNote.
     */
    private var petData: NewPetModel = NewPetModel()
    /**
     * Body text last reported by AddNotes' onComplete. It stays null until then, and saveNote then
     * falls back to the text part of the stored content.
     */
    private var pendingNote: String? = null
    /**
     * The note being edited. An empty id marks it as new, which makes saveNote post rather than
     * patch; the title field and the image upload both write into it directly.
     */
    private var noteData: NotesData = NotesData()

    private val newOnBoardingViewModel: OnBoardingViewModel by viewModels()
    val baseViewModel: BaseViewModel by viewModels()

    private var isDark: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDark = sharedPref.getBoolean("ISDARK")

        AppUtils.applyTheme(isDark, context = this, activity = this)
        petData = intent.getParcelableExtra<NewPetModel>("petData") as NewPetModel

        // Without a "noteData" extra the fresh NotesData stays, so the screen opens as a new note.
        if (intent.getParcelableExtra<NotesData>("noteData") != null) {
            noteData = intent.getParcelableExtra<NotesData>("noteData") as NotesData
        } else {
            noteData = NotesData()
        }

        setContent {
            renderScreen()
        }
    }

    /**
     * Runs once an image is chosen through the picker base, and reads the upload result from
     * baseViewModel.fetchResults. A response with no fileName shows a toast and keeps any earlier
     * attachment. Otherwise fullUrl replaces attachmentImage, which the next saveNote appends to
     * the content.
     */
    override fun onUriClicked(uri: Uri, mode: Int) {
        analytics.logEvent("Image_Picked", status = "Success")
        baseViewModel.fetchResults()
            .observe(this@CreateNote) { resource: Resource<ImageUploadResponse> ->
                Helper.onResult<ImageUploadResponse>(
                    resource
                ) { response: ImageUploadResponse? ->
                    if (response?.data?.fileName == null) {
                        Toast.makeText(
                            this@CreateNote,
                            "Unable to load the image. Try Again later",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        noteData.attachmentImage = response.data.fullUrl
                    }
                    Unit
                }
            }
    }

    /**
     * Stores the note of petData: the typed text, then the attached image, "~"-separated as the
     * lists read it. A new note is added, an opened one updated; the screen closes once the
     * server answers with the stored note.
     */
    fun saveNote() {
        // Example: an opened note with content "Vet visit~pic.jpg" and no edit gives the text "Vet
        // visit"; if the editor reported "Vet visit at 3", that value wins.
        val text = pendingNote ?: noteData.content.split("~").first()
        val body = JsonObject().apply {
            // With attachment "pic2.jpg" the content becomes "Vet visit at 3~pic2.jpg". With no
            // attachment, listOfNotNull drops the null and no "~" is added.
            addProperty("content", listOfNotNull(text, noteData.attachmentImage).joinToString("~"))
        }
        // The observer is registered before the request starts, so the server's reply with the
        // stored note is what finishes the activity.
        newOnBoardingViewModel.notesLiveData.observe(this) { finish() }
        newOnBoardingViewModel.viewModelLaunchOnIo {
            // An empty id means the note has never been stored, so it is posted under the pet;
            // otherwise the pet id and the note id together address the patch.
            if (noteData.id.isEmpty()) PostNoteCoroutine(newOnBoardingViewModel, petData._id, body).execute()
            else PatchNoteCoroutine(newOnBoardingViewModel, petData._id, noteData.id, body).execute()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun renderScreen() {

        // Remembered once, and it holds the same NotesData instance as noteData, so title edits
        // made through noteData are visible here too.
        val notesData by remember { mutableStateOf(noteData) }

        // Passed to the bottom bar. It starts false, is set by the first-composition check below,
        // and becomes true whenever baseViewModel.mutableStatus emits.
        var isEnabled = remember {
            mutableStateOf(false)
        }

        // Note body with the cursor placed after the existing text
        val noteContent = remember {
            val length = notesData.content.length
            mutableStateOf(TextFieldValue(notesData.content, TextRange(length, length)))
        }

        val context = LocalContext.current

        LaunchedEffect(true) {
            // Runs once: the bar is enabled only when both a title and body text exist. An opened
            // note with title "Walk" and content "Park" enables it; a new, empty note does not.
            isEnabled.value = !notesData.title.isNullOrEmpty() && noteContent.value.text.isNotEmpty()
        }

        // The observer follows the activity lifecycle and is removed when this effect leaves the
        // composition, so recompositions do not add more snackbar observers.
        DisposableEffect(baseViewModel.mutableStatus) {
            val observer = Observer<Any?> {
                isEnabled.value = true
                Helper.showSnackbar(this@CreateNote)
            }
            baseViewModel.mutableStatus.observe(this@CreateNote, observer)
            onDispose { baseViewModel.mutableStatus.removeObserver(observer) }
        }

        // Every message from the onboarding view model shows a snackbar; it is added and removed
        // the same way as the status observer above.
        DisposableEffect(newOnBoardingViewModel.messageLiveData) {
            val observer = Observer<Any?> {
                Helper.showSnackbar(this@CreateNote)
            }
            newOnBoardingViewModel.messageLiveData.observe(this@CreateNote, observer)
            onDispose { newOnBoardingViewModel.messageLiveData.removeObserver(observer) }
        }

        val scope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = FocusRequester()

        // Focus the note body and bring up the keyboard
        LaunchedEffect(focusRequester) {
            scope.launch {
                focusRequester.requestFocus()
                keyboardController?.show()
            }
        }

        MaterialTheme(colorScheme = if (isDark) DarkColorScheme else LightColorScheme) {
            val scrollState = rememberScrollState()
            Scaffold(
                bottomBar = { BottomActionButtons(isEnabled, context) },
                topBar = { TopActionButtons(context) }
            ) { paddingValues ->

                BoxWithConstraints {
                // Measured outside the scrolling Column, where maxHeight is still bounded. It is
                // the height left between the scaffold's top and bottom bars.
                val availableHeight = maxHeight - paddingValues.calculateTopPadding() - paddingValues.calculateBottomPadding()

                Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(paddingValues)) {

                    // Title edits go straight into noteData, not into Compose state.
                    AddTitleTextField(title = noteData.title ?: "", onChange = {
                        noteData.title = it
                    }, isDark = isDark)

                    BoxWithConstraints{
                        val height = availableHeight
                        // The body field takes the available height minus 30.dp. Only the text it
                        // hands to onComplete reaches pendingNote, and through it saveNote.
                        AddNotes(
                            isDark = isDark,
                            value = noteContent,
                            focusRequester = focusRequester,
                            modifier = Modifier.height(height.minus(30.dp)),
                            onComplete = {
                                pendingNote = it
                            })
                    }

                    // Back closes the screen without calling saveNote.
                    BackHandler {
                        finish()
                    }
                }
                }
            }
        }
    }
}
