/*
 * Shows a pet's profile page as an activity. On create it reads the dark-mode flag and an optional
 * chosen pet id, then composes PetsScreen. PetsScreen watches the user from MoreViewModel, picks
 * which non-deleted pet to show, and asks OnBoardingViewModel for that pet's notes through
 * selectPet. When the bottom sheet closes it sends the edited bio and characteristics through
 * updatePet, and it takes the saved pet back from updatedPet. The screen's state (petModel, bio,
 * selectedPersonalities, selectedIndex, shownPetId) is remembered there and passed to Content and
 * the sheet. Smaller composables draw the pet chips, labels, note card, reminder card and
 * health-records image, and the last two open other activities.
 */
package com.torvavik.screens.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import coil.compose.AsyncImage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.model.health.RemindersModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.screens.onboardingnew.OnlyPetDetails
import com.torvavik.ui.uiutils.OnLifecycleEvent
import com.torvavik.ui.uiutils.OnResume
import dateutils.dateFormatter
import dateutils.formatDateTime
import dateutils.formatDayMonthYear
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.home.ui.AppColorSchemes.DarkColorScheme
import app.home.ui.AppColorSchemes.LightColorScheme
import app.home.ui.Content
import app.home.ui.PetPersonality
import app.home.ui.PetsLifecycleObserver
import app.home.ui.PetsDataBase
import theme.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils

/**
 * The activity whose companion composables take the instance as context, for its view models,
 * personalities, theme flag and startActivity.
 */
class PetsData : PetsDataBase() {

    companion object {
        /**
         * Index of the first item in a row of chips or labels; that item gets different start
         * padding from the rest.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Returns the pet held in the state. The screen's initial bio is read through it.
         */
        fun getSelectedPet(petModel: MutableState<NewPetModel>) : NewPetModel {
            return petModel.value
        }
        /**
         * Returns the current list of selected personality indices (ordinals into personalities);
         * the sheet, the save payload and Content all read it through here.
         */
        fun getPetList(selectedList: MutableState<ArrayList<Int>>) : ArrayList<Int> {
            return selectedList.value
        }

        /**
         * A rounded card showing a note's first part on one line and its last-updated time;
         * tapping it opens AllNotes with the whole pet as the "petData" extra.
         */
        @Composable
        fun NotesSection(
            context: PetsData,
            notesData: NotesData,
            newPetData: NewPetModel
        ) {
            // Only the first "~"-separated part of the note is shown
            val notesText = notesData.content.split("~").firstOrNull() ?: ""
            Column(
                modifier = Modifier
                    .padding(top = 6.dp)
            ) {
                // The clickable box carries the background, so the whole card, padding included,
                // is the tap target.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.inverseSurface, RoundedCornerShape(12.dp))
                        .clickable { context.startActivity(Intent(context, AllNotes::class.java).putExtra("petData", newPetData)) }
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 10.dp)
                    ) {
                        Text(
                            text = notesText,
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = AppFonts.sansFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // formatDateTime comes from dateutils; this line only adds the "Last
                        // updated: " prefix.
                        Text(
                            text = "Last updated: " + notesData.updatedAt.formatDateTime(),
                            color = MaterialTheme.colorScheme.onTertiary,
                            fontSize = 14.sp,
                            fontFamily = AppFonts.sansFamily
                        )
                    }
                }
            }
        }

        /**
         * One pet chip in the pet row, with an avatar and a name. It highlights in the accent
         * colour when index equals selectedIndex, and a tap reports its index through onClick,
         * with no ripple.
         */
        @Composable
        fun PetItem(
            context: PetsData,
            index: Int,
            selectedIndex: Int,
            petsList: List<NewPetModel>?,
            onClick : (Int) -> Unit
        ) {
            // Rewritten on every composition from selectedIndex, so the remembered value only
            // mirrors the parameter. It holds no selection of its own.
            val isSelected = remember { mutableStateOf(false) }
            val interactionSource = remember { MutableInteractionSource() }

            isSelected.value = selectedIndex == index
            Column (
                modifier = Modifier
                    .padding(
                        start = if(index!= DEFAULT_INDEX) 10.dp else 0.dp
                    )
                    .clickable(interactionSource = interactionSource, indication = null) {
                        onClick(index)
                    }
            ) {
                Box(
                    modifier = Modifier.background(
                        if (isSelected.value) AppColors.accent else MaterialTheme.colorScheme.inverseSurface,
                        RoundedCornerShape(24.dp)
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 6.dp)
                    ) {
                        AsyncImage(
                            model = if (petsList?.get(index)?.profilePicUrl?.isNotEmpty() == true) {
                                petsList?.get(index)?.profilePicUrl
                            } else {
                                AppUtils.randomAvatarRes()
                            },
                            contentDescription = "Mini Pet img",
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Fit
                        )

                        // Shows "Dummy" when the list is null or the pet's name is null.
                        Text(
                            text = (petsList?.get(index)?.name ?: "Dummy"),
                            modifier = Modifier.padding(start = 4.dp),
                            color = if (isSelected.value) Color.White else MaterialTheme.colorScheme.onTertiary,
                            fontSize = 14.sp,
                            fontFamily = AppFonts.sansFamily
                        )
                    }
                }
            }
        }

        /**
         * An accent-coloured pill for a label such as an enum name. Underscores become spaces, and
         * the text is lowercased and then given a capital first letter, so "VERY_PLAYFUL" is shown
         * as "Very playful".
         */
        @Composable
        fun CapitalizedLabel(context: PetsData, index: Int, label: String, onClick: () -> Unit) {
            // Lowercasing and title-casing both use the device's default locale, so case rules
            // follow the user's language.
            val displayLabel = label.replace("_", " ").lowercase(Locale.getDefault())

            Column(
                modifier = Modifier
                    .padding(start = if (index != DEFAULT_INDEX) 8.dp else 16.dp, top = 7.dp)
                    .clickable { onClick() }
            ) {
                Box(modifier = Modifier.background(AppColors.accent, RoundedCornerShape(24.dp))) {
                    Text(
                        text = displayLabel.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 15.dp)
                            .padding(vertical = 4.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
        }

        /**
         * The pet page with its editing sheet. It holds the state for the shown pet and keeps it
         * in step with MoreViewModel's user, OnBoardingViewModel's notes and saved pet, the
         * lifecycle and the sheet's visibility.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun PetsScreen(
            context: PetsData
        ) {
            // Starts as an empty model, and the loading block below replaces it with the chosen
            // pet once the user's pets arrive.
            val petModel = remember {
                mutableStateOf(NewPetModel())
            }

            val newUser = remember { mutableStateOf(NewUserModel()) }
            // observeAsState yields null until the LiveData has a value, so newUser keeps its
            // empty default until then.
            val userData = context.moreViewModel.value.userData.observeAsState()

            // Copies the user only when it differs, so a recomposition with the same data writes
            // no state.
            if (userData.value != null && newUser.value != userData.value) {
                newUser.value = userData.value!!
            }

            // Recomputed on each composition from the current user. It is null while petProfiles
            // is null, and deleted pets are left out, so indices refer to this filtered list.
            val petsList = newUser.value.petProfiles
                ?.filter { !it.isDeleted }

            // The id passed in the intent, or else the first pet's id. If the pets aren't in yet,
            // the value is null until the loading block resolves it.
            val selectedPetId = remember {
                mutableStateOf(context.selectedPetId.ifEmpty { petsList?.firstOrNull()?.id })
            }

            // indexOfFirst gives -1 for an unknown id, and 0 is used when the list is null; the
            // loading block corrects both.
            val selectedIndex = remember {
                mutableStateOf(petsList?.indexOfFirst { it.id == selectedPetId.value } ?: 0)
            }
            // Set once the user's pets are in; PetsLifecycleObserver resets it when a resume falls
            // back to the first pet.
            val loaded = remember { mutableStateOf(false) }
            // The pet chosen on opening, or the first, is shown once the user's pets are in.
            if (!loaded.value && !petsList.isNullOrEmpty()) {
                loaded.value = true
                // For example, with pets [A, B, C], the id of B gives index 1. A null or unknown
                // id gives -1, which is raised to 0, so A is shown.
                selectedIndex.value = petsList.indexOfFirst { it.id == selectedPetId.value }.coerceAtLeast(0)
                petModel.value = petsList[selectedIndex.value]
            }

            val selectedTab = remember { mutableStateOf(0) }

            val bio = remember {
                mutableStateOf(
                    getSelectedPet(petModel)?.bio ?: ""
                )
            }
            // Holds ordinals into context.personalities, not names. Each change assigns a new list
            // so that the state notices it.
            val selectedPersonalities = remember { mutableStateOf(ArrayList<Int>()) }
            // Filled only by the notesResult observer and cleared on each pet switch; its copy
            // goes into petModel.notes.
            val notesList = remember { mutableStateListOf<NotesData>() }
            val coroutineScope = rememberCoroutineScope()
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusRequester = FocusRequester()

            // Runs on every composition of PetsScreen, so bio follows petModel whenever this
            // function recomposes. Text typed in the sheet lasts only until the next such
            // recomposition or until the updatedPet answer arrives.
            bio.value = petModel.value.bio ?: ""

            // True while the sheet is open or its save is awaiting an answer. It gates both the
            // save on close and the write-back on resume.
            val showSheet = remember {
                mutableStateOf(false)
            }
            // The about section's edit mode, and the id of the pet shown (PetDetailScreen's pet chips set both).
            val isEditing = remember { mutableStateOf(false) }
            val shownPetId = remember { mutableStateOf("") }

            // Registered once: an observer added on each recomposition would be handed the last
            // answer again, and undo a later pet switch or sheet opening.
            LaunchedEffect(Unit) {
            context.onBoardingViewModelValue.notesResult.observe(context) { notes ->
                notesList.clear()
                // A null answer is treated as no notes, and the list is cleared before the fill so
                // that a pet never shows another pet's notes appended.
                notesList.addAll((notes as List<NotesData>?).orEmpty())
                // The notes are copied into a new ArrayList, so petModel holds a snapshot and not
                // the live state list.
                petModel.value = petModel.value.copy(notes = ArrayList(notesList))
                bio.value = petModel.value.bio ?: ""
            }
            // Any answer, including null, closes the sheet flag and edit mode. Only a non-null pet
            // replaces petModel and its bio.
            context.onBoardingViewModelValue.updatedPet.observe(context) { pet ->
                showSheet.value = false
                isEditing.value = false
                if (pet != null) {
                    petModel.value = pet
                    bio.value = pet.bio ?: ""
                }
            }
            }

            // Keyed on selectedIndex: it runs at first composition and on each pet switch. It
            // clears the notes and re-reads the bio from petModel; once the pets are in, it selects
            // the shown pet, whose notes then load, and reads its personalities.
            LaunchedEffect(selectedIndex.value, loaded.value) {
                bio.value = petModel.value.bio ?: ""
                notesList.clear()
                if (loaded.value) {
                    // getOrNull keeps the current petModel when the index is out of range for the
                    // filtered list.
                    petModel.value = petsList?.getOrNull(selectedIndex.value) ?: petModel.value
                    shownPetId.value = petModel.value.id
                    // Maps each stored characteristic name to the ordinal of the personality with
                    // that name; a name with no match is dropped.
                    selectedPersonalities.value = ArrayList(petModel.value.characterstics.mapNotNull { c -> context.personalities.firstOrNull { it.name == c }?.ordinal })
                    // Asks the view model for this pet's data. Its notes come back through the
                    // notesResult observer registered above.
                    context.onBoardingViewModelValue.selectPet(petModel.value.id)
                }
            }

            // On resume the current selection is written back to context.selectedPetId, but not
            // while the sheet flag is set or before the pets are in. getOrNull turns -1 or an
            // out-of-range index into null, which is stored as "".
            // Each resume reloads the user and fetches the notes of the selected pet.
            OnLifecycleEvent(PetsLifecycleObserver(context, Ref.ObjectRef<List<NewPetModel>?>().apply { element = petsList }, selectedPetId, selectedIndex, loaded))
            OnResume {
                if (!showSheet.value && loaded.value) {
                    selectedPetId.value = petsList?.getOrNull(selectedIndex.value)?.id
                    context.selectedPetId = selectedPetId.value.orEmpty()
                }
            }

            // The sheet starts hidden, animates over 400ms, accepts every state change and skips
            // the half-expanded state, so it is either hidden or fully open.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = tween(400, easing = FastOutSlowInEasing),
                confirmValueChange = { true },
                skipHalfExpanded = true
            )
            // Closing the sheet sends what it edited; the answer (updatedPet) clears the sheet flag.
            // The visibility is read in a snapshotFlow, so the screen doesn't recompose (and reset
            // the bio from petModel) when the sheet moves.
            LaunchedEffect(sheetState) {
                // snapshotFlow emits only when the value changes. The first false emission arrives
                // with showSheet unset and sends nothing. Opening the sheet (true) sets the flag,
                // and the next false then sends one updatePet.
                snapshotFlow { sheetState.isVisible }.collect { visible ->
                    if (visible) showSheet.value = true
                    else if (showSheet.value) context.onBoardingViewModelValue.updatePet(JsonObject().apply {
                        addProperty("bio", bio.value)
                        // Turns the selected ordinals back into personality names, the reverse of
                        // the mapping made on a pet switch.
                        add("characterstics", JsonArray().apply { getPetList(selectedPersonalities).forEach { add(context.personalities[it].name) } })
                    }, petModel.value.id)
                }
            }

            // isDark is read in onCreate before setContent, so the colour scheme is fixed for this
            // composition.
            MaterialTheme(colorScheme = if (context.isDark) DarkColorScheme else LightColorScheme) {
                ModalBottomSheetLayout(
                    sheetState = sheetState,
                    sheetContent = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            // Tab 0 shows the personality chips, and any other value shows the bio
                            // text field.
                            if (selectedTab.value == 0) {
                                context.personalities.indices.forEach { index ->
                                    context.PetSelector(
                                        index,
                                        context.personalities.size,
                                        getPetList(selectedPersonalities)
                                    ) { clicked ->
                                        keyboardController?.hide()
                                        // A copy is edited and then assigned, because changing the
                                        // held list in place and assigning the same object back
                                        // would compare equal and not update the state.
                                        val updated = ArrayList(getPetList(selectedPersonalities))
                                        // Toggles membership, so tapping a selected personality
                                        // removes it and tapping an unselected one adds it.
                                        if (updated.contains(clicked)) updated.remove(clicked) else updated.add(clicked)
                                        selectedPersonalities.value = updated
                                    }
                                }
                            } else {
                                // The field writes straight into bio, which is the value that
                                // updatePet sends when the sheet closes.
                                TextField(
                                    value = bio.value,
                                    onValueChange = { bio.value = it },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester)
                                )
                            }
                        }
                    }
                ) {
                    // The pet's page: its chips, picture, about, characteristics, reminder, notes and records.
                    Content(
                        Ref.ObjectRef<List<NewPetModel>>().apply { element = petsList.orEmpty() }, context, selectedIndex, shownPetId, isEditing, petModel,
                        Ref.ObjectRef<SnapshotStateList<String>>().apply { element = getPetList(selectedPersonalities).map { context.personalities[it].name }.toMutableStateList() },
                        bio, coroutineScope, LocalFocusManager.current, keyboardController!!, selectedPersonalities, sheetState
                    )
                }
            }
        }

    }

    /**
     * Set from the stored ISDARK preference in onCreate, and used for the status bar and the
     * colour scheme.
     */
    private var isDark = false
    /**
     * The ordinal of each entry is the index kept in selectedPersonalities and passed to
     * PetSelector.
     */
    val personalities = PetPersonality.values()
    /** The personalities, as the characteristics sheet's actions name them. */
    val categories get() = personalities
    /**
     * Taken from the intent in onCreate and written back on resume, so a recreated screen reopens
     * on the same pet.
     */
    var selectedPetId: String = ""
    /**
     * Scoped to this activity's viewModelStore and created on first access. PetsScreen reads the
     * user's LiveData from it.
     */
    val moreViewModel = ViewModelLazy(
        MoreViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Provides notesResult, updatedPet, selectPet and updatePet. It is reached through
     * onBoardingViewModelValue.
     */
    private val onBoardingViewModel = ViewModelLazy(
        OnBoardingViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val onBoardingViewModelValue: OnBoardingViewModel by onBoardingViewModel

    /**
     * Reads the theme flag and the chosen pet before setContent, so the first composition already
     * has both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDark = sharedPref.getBoolean("ISDARK")
        AppUtils.setStatusBarStyle(isDark, this, this)

        // A missing extra becomes "", which PetsScreen treats as a request for the first pet.
        selectedPetId = intent?.getStringExtra("SelectedPetId").orEmpty()

        setContent {
            PetsScreen(this)
        }
    }

    /** The pets page's card of a note of [pet] (PetDetailScreen shows the first). */
    @Composable
    fun NoteCard(note: NotesData, pet: NewPetModel) = NotesSection(this, note, pet)

    /**
     * A full-width chip for personalities[index]. It is accent-filled when selectedList contains
     * index, and a tap passes index to onItemClick without a ripple.
     */
    @Composable
    fun PetSelector(
        index: Int,
        size: Int,
        selectedList: ArrayList<Int>,
        onItemClick: (Int) -> Unit
    ) {
        val checkBoxState = remember {
            mutableStateOf(false)
        }
        // Refreshed from selectedList on every composition, so the chip's look follows the
        // caller's list.
        checkBoxState.value = selectedList.contains(index)
        val petGroup = personalities[index]
        val interactionSource = remember { MutableInteractionSource() }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    onItemClick(index)
                }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (checkBoxState.value) AppColors.accent else MaterialTheme.colorScheme.inverseSurface,
                        RoundedCornerShape(24.dp)
                    )
            ) {
                Text(
                    text = petGroup.text ?: "Dummy",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 10.dp)
                        .padding(vertical = 4.dp),
                    color = if (checkBoxState.value) Color.White else MaterialTheme.colorScheme.onTertiary,
                    fontSize = 13.sp,
                    fontFamily = AppFonts.sansFamily,
                    maxLines = 1
                )
            }
        }
    }


    /**
     * Shows the image at data and, when tapped, opens the health records for that pet with the
     * same string as the chosen record.
     */
    @Composable
    fun HealthRecordsButton(
        data: String,
        selectedPetDetails: NewPetModel
    ) {
        AsyncImage(
            model = data,
            contentDescription = "Health records",
            modifier = Modifier
                .height(107.dp)
                .width(81.dp)
                .padding(start = 12.dp)
                .clickable(
                )
                {
                    // The image's data string is also the key that goes into the selectedRecord
                    // extra.
                    goToHealthRecords(data, selectedPetDetails)
                },
            contentScale = ContentScale.Crop
        )
    }

    /**
     * A tappable card for a reminder that opens ReminderActivity. A null reminder shows empty
     * dates and the name "Vaccine".
     */
    @Composable
    fun ReminderCard(reminderModel: RemindersModel?) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 10.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.inverseSurface)
                .clickable(
                ) {
                    goToReminder()
                }
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = reminderModel?.let { dateFormatter.format(Date(it.dateTime)) } ?: "",
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = AppFonts.sansFamily
                )
                Column {
                    Text(
                        text = reminderModel?.name ?: "Vaccine",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 17.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                    // The same dateTime as the large text, shown in the day-month-year form.
                    Text(
                        text = reminderModel?.dateTime?.formatDayMonthYear() ?: "",
                        modifier = Modifier.padding(top = 6.dp),
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }
                // Takes up the rest of the row, so the text stays at the start of the card.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * Opens HealthrecordsNew with the pet as "petData" and selectedTab as "selectedRecord".
     */
    private fun goToHealthRecords(
        selectedTab: String,
        selectedPet: NewPetModel,
    ) {
        val intent = Intent(this, HealthrecordsNew::class.java).apply {
            putExtra("petData", selectedPet)
            putExtra("selectedRecord", selectedTab)
        }
        startActivity(intent)
    }

    /**
     * Opens ReminderActivity with no extras, so it gets no pet or reminder from here.
     */
    private fun goToReminder() {
        val intent = Intent(this, ReminderActivity::class.java).apply {
        }
        startActivity(intent)
    }

    /** The add-pet button: opens the pet form that the pets list uses, which returns here once the pet is saved. */
    fun onAddPet() {
        startActivity(Intent(this, OnlyPetDetails::class.java))
    }

}
