/*
 * Renders a pet profile screen in Compose as one vertically scrolling column: a horizontal pet
 * selector on top, then either the selected pet's details or, when there are no pets, an "Add Pet"
 * prompt. The details show the photo with name, breed and birth date over a dark fade, followed by
 * About, Characteristics, Upcoming Reminder, Notes and Latest Records sections. Each section's
 * action label switches between "Add" and "Edit" or "View All" depending on whether that data is
 * empty. All state holders come from the caller and are shared among the helpers here: isEditing
 * toggles the bio between a text field and plain text, bioState holds the draft bio, and
 * reminderIdsState carries the picked suggestion indices before the bottom sheet is shown through
 * the given coroutine scope. Navigation uses petsData as the Android Context for Intents, passing
 * the current pet under the "petData" extra.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import android.content.Intent
import coil.compose.AsyncImage
import com.google.gson.JsonObject
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.home.HealthrecordsNew
import com.torvavik.screens.medical.ReminderActivity
import com.app.sploot.R
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.button.LabeledButton
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AppContentData
import app.util3.AppUtils

/**
 * Rebuilds the whole screen on every recomposition from the passed-in state. The header reads the
 * selected pet once, with null-safe fallbacks. Most later sections call
 * PetsData.getSelectedPet(petState) again and dereference it with !!, so they rely on it returning
 * a pet whenever petsState holds at least one entry.
 */
@Composable
fun Content(
    petsState: Ref.ObjectRef<List<NewPetModel>>,
    petsData: PetsData,
    selectedPetIndex: MutableState<Int>,
    nameState: MutableState<String>,
    isEditing: MutableState<Boolean>,
    petState: MutableState<NewPetModel>,
    characteristicsState: Ref.ObjectRef<SnapshotStateList<String>>,
    bioState: MutableState<String>,
    scope: CoroutineScope,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController,
    reminderIdsState: MutableState<ArrayList<Int>>,
    navController: ModalBottomSheetState,
) {
    // May be null. The header below uses safe calls and shows "Dummy" for each missing field.
    val selectedPet = PetsData.getSelectedPet(petState)

    // The column scrolls as a whole, and rememberScrollState keeps the scroll offset across
    // recompositions. The nested lists are horizontal LazyRows, because a vertical lazy list
    // cannot measure inside a vertically scrolled parent with unbounded height.
    Column(
        modifier =
        Modifier.fillMaxHeight()
            .background(MaterialTheme.colorScheme.onSurfaceVariant)
            .verticalScroll(rememberScrollState())
    ) {

        // Pet selector
        LazyRow(
            modifier = Modifier.height(60.dp).padding(start = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Registers one chip per pet plus a trailing add-pet item. Selection, name and editing
            // state are passed through, so the chips can change what the rest of the screen shows.
            PetDetailPetItems(selectedPetIndex, nameState, isEditing, petsData, petsState)
        }

        // A null list and an empty list both lead to the "No pets added yet" branch at the bottom.
        if (!petsState.element.isNullOrEmpty()) {

            // Profile Image
            Box {
                // The model has a different type in each case. When the URL is null or empty it is
                // whatever AppUtils.randomAvatarRes() returns; otherwise it is the URL string.
                // AsyncImage accepts either as its model.
                val avatarRes =
                    if (selectedPet?.profilePicUrl.isNullOrEmpty()) {
                        AppUtils.randomAvatarRes()
                    } else {
                        selectedPet?.profilePicUrl
                    }

                // Crop scales the picture to fill the full width at 300dp height and trims
                // whatever overflows, so the photo never shows letterbox bars.
                AsyncImage(
                    model = avatarRes,
                    contentDescription = "Mini Pet img",
                    modifier = Modifier.fillMaxWidth().height(300.dp),
                    contentScale = ContentScale.Crop,
                )

                // Dark fade at the bottom of the image so the texts stay readable
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                            .zIndex(0f)
                            .align(Alignment.BottomCenter)
                )

                // Box draws its children in declaration order, so this text column, placed after
                // the image and the gradient spacer, appears above both at the bottom-left corner.
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, bottom = 16.dp),
                ) {
                    // Falls back to "Dummy" both when no pet is selected and when the pet has no
                    // name.
                    Text(
                        text = selectedPet?.name ?: "Dummy",
                        color = Color.White,
                        fontSize = 33.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.sansFamily,
                    )
                    // Produces two lines, breed name then birth date formatted by
                    // AppContentData.dateFormat. Each part falls back on its own, so a pet with
                    // breed "Beagle" and no dateOfBirth shows "Beagle\nDummy".
                    Text(
                        text = buildString {
                            append(selectedPet?.petBreed?.name ?: "Dummy")
                            append("\n")
                            append(
                                selectedPet?.dateOfBirth?.let {
                                    AppContentData.dateFormat.format(
                                        it
                                    )
                                } ?: "Dummy"
                            )
                        } ?: "Dummy",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily,
                    )
                }

                // The right-hand column stacks two white 40dp circular buttons with 20dp between
                // them, aligned to the bottom-right corner of the image.
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier =
                            Modifier
                                .background(Color.White, CircleShape)
                                .size(40.dp),
                    ) {
                        IconButton(onClick = { PetDetailPrimaryAction(petState, petsData) }) {
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Box(
                        modifier =
                            Modifier
                                .background(Color.White, CircleShape)
                                .size(40.dp),
                    ) {
                        IconButton(onClick = { PetDetailSecondaryAction(petState, petsData) }) {
                        }
                    }
                }
            }

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {

                // About section
                Column(modifier = Modifier.padding(top = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = {}) {
                        }
                        Text(
                            text = "About ${PetsData.getSelectedPet(petState)?.name}",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = AppFonts.sansFamily,
                        )
                        // The link's role depends on isEditing. While editing it saves the draft;
                        // otherwise it starts editing. PetDetailSave does not set isEditing back
                        // to false itself.
                        if (isEditing.value) {
                            Text(
                                text = "Save",
                                modifier = Modifier.clickable { PetDetailSave(petsData, bioState, nameState) },
                                color = AppColors.highlight,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = AppFonts.sansFamily,
                            )
                        } else {
                            // The label comes from the pet's stored bio, not from the draft in
                            // bioState. A pet whose saved bio is null or "" shows "Add" even if a
                            // draft exists.
                            val bio = PetsData.getSelectedPet(petState)?.bio
                            Text(
                                text = if (bio.isNullOrEmpty()) "Add" else "Edit",
                                modifier = Modifier.clickable {
                                    // PetDetailEdit copies the stored bio into bioState before
                                    // turning editing on, so the text field first appears with the
                                    // saved text rather than an older draft.
                                    PetDetailEdit(petsData, scope, isEditing, focusManager, keyboardController, petState, bioState)
                                },
                                color = AppColors.accent,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = AppFonts.sansFamily,
                            )
                        }
                    }
                    // Applies the accent color to the selection handles and highlight only for the
                    // bio field inside this provider; other text on the screen keeps the theme's
                    // selection colors.
                    CompositionLocalProvider(
                        LocalTextSelectionColors provides TextSelectionColors(AppColors.accent, AppColors.accent)
                    ) {
                        PetDetailBioField(focusManager, bioState, isEditing, petState)
                    }
                }

                // Characteristics section
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = {}) {
                    }
                    Text(
                        text = "Characteristics",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.sansFamily,
                    )
                    // The label reads the stored pet's characterstics list, while the list below
                    // reads characteristicsState. The two sources are checked separately.
                    Text(
                        text = if (PetsData.getSelectedPet(petState)!!.characterstics.isEmpty()) "Add" else "Edit",
                        modifier = Modifier.clickable {
                            // Opens the same characteristics editor that each listed
                            // characteristic opens when tapped.
                            PetDetailEditCharacteristics(navController, reminderIdsState, petsData, characteristicsState, scope)
                        },
                        color = AppColors.accent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFonts.sansFamily,
                    )
                }

                // Characteristics list
                if (characteristicsState.element.isNotEmpty()) {
                    // The branch is chosen by reading the snapshot list, so adding or removing
                    // entries recomposes it. Replacing characteristicsState.element with a
                    // different list object is not observed, because Ref.ObjectRef is a plain
                    // holder.
                    LazyRow(modifier = Modifier.padding(vertical = 8.dp)) {
                        PetDetailCharacteristicItems(navController, reminderIdsState, petsData, characteristicsState, scope)
                    }
                } else {
                    LazyRow(
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // With no characteristics yet, shows every entry of petsData.personalities
                        // as a tappable suggestion instead.
                        PetDetailCharacteristicHintItems(petsData, reminderIdsState, scope, navController)
                    }
                }

                // Upcoming Reminders section
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = {}) {
                    }
                    Text(
                        text = "Upcoming Reminder",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.sansFamily,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // "Add" and the placeholder card below both open ReminderActivity without any
                    // extras.
                    Text(
                        text = "Add",
                        modifier = Modifier.clickable { PetDetailAddReminder(petsData) },
                        color = AppColors.accent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFonts.sansFamily,
                    )
                }

                // Reminder card or placeholder
                if (PetsData.getSelectedPet(petState)!!.upcomingReminders.isNotEmpty()) {
                    // Shows only the first upcoming reminder. The list was just checked as
                    // non-empty, so firstOrNull yields a value here.
                    petsData.ReminderCard(
                        PetsData.getSelectedPet(petState)!!.upcomingReminders.firstOrNull()
                    )
                } else {
                    // Placeholder shown when the pet has no upcoming reminders. Its whole row is
                    // clickable and leads to the same screen as "Add".
                    Box(
                        modifier = Modifier.background(MaterialTheme.colorScheme.onErrorContainer, RoundedCornerShape(12.dp)),
                    ) {
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 12.dp)
                                    .padding(vertical = 12.dp)
                                    .clickable { PetDetailReminderHintClick(petsData) },
                        ) {
                            IconButton(onClick = {}) {
                            }
                            Column {
                                Text(
                                    text = "Never forget an appointment again!",
                                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = AppFonts.sansFamily,
                                )
                                Text(
                                    text = "Use our app to set up helpful reminders for your pet’s daily needs",
                                    color = MaterialTheme.colorScheme.onTertiary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = AppFonts.sansFamily,
                                )
                            }
                        }
                    }
                }

                // Notes section
                Row(
                    modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = {}) {
                    }
                    Text(
                        text = "Notes",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.sansFamily,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // "View All" and "Add" both go to AllNotes with the current pet; only the
                    // label differs.
                    Text(
                        text = if (PetsData.getSelectedPet(petState)!!.notes.isNotEmpty()) "View All" else "Add",
                        modifier = Modifier.clickable { PetDetailNotesClick(petState, petsData) },
                        color = AppColors.accent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFonts.sansFamily,
                    )
                }

                // Note card or placeholder
                if (PetsData.getSelectedPet(petState)?.notes?.isNotEmpty() == true) {
                    // Only the first note is shown. The null check guards the case where the list
                    // empties between the isNotEmpty test and this read.
                    val note = PetsData.getSelectedPet(petState)!!.notes.firstOrNull()
                    if (note != null) {
                        // Receives the selected pet again, alongside the note.
                        petsData.NoteCard(note, PetsData.getSelectedPet(petState))
                    }
                } else {
                    Text(
                        text = "Keep track of important notes and details!",
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily,
                    )
                }

                // Latest Records section
                Row(
                    modifier = Modifier.padding(top = 12.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = {}) {
                    }
                    Text(
                        text = "Latest Records",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.sansFamily,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // As with notes, both labels open HealthrecordsNew with the current pet.
                    Text(
                        text = if (PetsData.getSelectedPet(petState)!!.healthRecords.isNotEmpty()) "View All" else "Add",
                        modifier = Modifier.clickable { PetDetailRecordsClick(petState, petsData) },
                        color = AppColors.accent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFonts.sansFamily,
                    )
                }

                // Latest record cards or placeholder
                if (PetsData.getSelectedPet(petState)!!.healthRecords.isNotEmpty()) {
                    LazyRow(modifier = Modifier.padding(bottom = 12.dp)) {
                        // One card per health record, scrolled sideways.
                        PetDetailRecordItems(petState, petsData)
                    }
                } else {
                    Text(
                        text = "Store and access your pet's health records in one place",
                        modifier = Modifier.padding(bottom = 20.dp).padding(horizontal = 12.dp),
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily,
                    )
                }
            }
        } else {
            // No pets yet
            Column(
                modifier = Modifier.fillMaxSize().heightIn(min = 600.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The empty state is at least 600dp tall and centered, so the prompt sits
                // mid-screen even though the parent column scrolls.
                Image(
                    painter = painterResource(R.drawable.img_sad_dog),
                    contentDescription = "sad dog image",
                    modifier = Modifier.size(120.dp),
                )
                Text(
                    text = "No pets added yet.\nAdd your pet!",
                    modifier = Modifier.padding(top = 14.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = AppFonts.sansFamily,
                    textAlign = TextAlign.Center,
                )
                // Adding a pet is delegated to petsData.onAddPet(). The list refills when
                // petsState changes and the screen recomposes.
                LabeledButton(
                    text = "Add Pet",
                    onClick = { PetDetailAddPet(petsData) },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    textModifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    backgroundColor = AppColors.accent,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    cornerRadius = 10,
                    fontSize = 12,
                    fontWeight = FontWeight.W600,
                )
            }
        }

    }
}

/**
 * Not a composable. It runs inside LazyRow's content lambda and only registers items. items(count)
 * creates indices 0 until count, then a single extra item is appended. For example, three pets
 * give four items, and index 3 is the add-pet entry.
 */
private fun LazyListScope.PetDetailPetItems(
    selectedPetIndex: MutableState<Int>,
    nameState: MutableState<String>,
    isEditing: MutableState<Boolean>,
    petsData: PetsData,
    petsState: Ref.ObjectRef<List<NewPetModel>>,
) {
    // One chip a pet, then the add-pet button.
    val count = petsState.element.size
    // PetItemsContent returns a function value called with the item scope and the index, so one
    // lambda is built up front and reused for every chip.
    val petItem = PetItemsContent(selectedPetIndex, nameState, isEditing, petsData, petsState as Ref.ObjectRef<List<NewPetModel>?>)
    items(count) { index -> petItem(this, index) }
    item { PetsItemLambda(petsData) }
}

private fun LazyListScope.PetDetailCharacteristicItems(
    navController: ModalBottomSheetState,
    reminderIdsState: MutableState<ArrayList<Int>>,
    petsData: PetsData,
    characteristicsState: Ref.ObjectRef<SnapshotStateList<String>>,
    scope: CoroutineScope,
) {
    // The item count and each label text are read from the same snapshot list by index. Tapping
    // any label opens the same editor as the section's Add/Edit link.
    items(characteristicsState.element.size) { index ->
        PetsData.CapitalizedLabel(petsData, index, characteristicsState.element[index]) {
            PetDetailEditCharacteristics(navController, reminderIdsState, petsData, characteristicsState, scope)
        }
    }
}

private fun LazyListScope.PetDetailCharacteristicHintItems(
    petsData: PetsData,
    reminderIdsState: MutableState<ArrayList<Int>>,
    scope: CoroutineScope,
    navController: ModalBottomSheetState,
) {
    // A suggestion opens the sheet with it picked.
    items(petsData.personalities.size) { index ->
        PetsData.CapitalizedLabel(petsData, index, petsData.personalities[index].name) {
            // Replaces the whole list with a single index, so tapping the third suggestion sets
            // [2] before the sheet opens, and earlier picks are discarded.
            reminderIdsState.value = arrayListOf(index)
            // show() suspends while the sheet animates, so it runs in the caller's scope rather
            // than inside the click handler itself.
            scope.launch { navController.show() }
        }
    }
}

/**
 * Reads petState.value, not the selected-pet lookup used elsewhere on the screen. Each record card
 * also receives that same pet model.
 */
private fun LazyListScope.PetDetailRecordItems(
    petState: MutableState<NewPetModel>,
    petsData: PetsData,
) {
    // Items are identified by position. Each card reads petState.value at composition time.
    items(petState.value.healthRecords) { record -> petsData.HealthRecordsButton(record, petState.value) }
}

/**
 * Switches between an editable field and plain text based on isEditing. Both modes read bioState,
 * so the displayed bio is the draft value, which PetDetailEdit fills from the stored bio.
 */
@Composable
private fun PetDetailBioField(
    focusManager: FocusManager,
    bioState: MutableState<String>,
    isEditing: MutableState<Boolean>,
    petState: MutableState<NewPetModel>,
) {
    if (isEditing.value) {
        // Every keystroke writes straight into bioState, and that is the value PetDetailSave
        // sends.
        TextField(
            value = bioState.value,
            onValueChange = { bioState.value = it },
            modifier = Modifier.fillMaxWidth(),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
    } else {
        Text(text = bioState.value, color = MaterialTheme.colorScheme.onTertiary, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
    }
}

private fun PetDetailPrimaryAction(
    petState: MutableState<NewPetModel>,
    petsData: PetsData,
) {
}

private fun PetDetailSecondaryAction(
    petState: MutableState<NewPetModel>,
    petsData: PetsData,
) {
}

/**
 * Builds a JSON body with a single property, bio, taken from the draft, e.g. {"bio":"Loves
 * walks"}. It passes this to updatePet together with nameState's value.
 */
private fun PetDetailSave(
    petsData: PetsData,
    bioState: MutableState<String>,
    nameState: MutableState<String>,
) {
    // nameState holds the shown pet's id; the answer (updatedPet) ends the editing.
    petsData.onBoardingViewModelValue.updatePet(JsonObject().apply { addProperty("bio", bioState.value) }, nameState.value)
}

/**
 * The order of steps matters. Copying the bio first means the text field composed after isEditing
 * flips already holds the saved text.
 */
private fun PetDetailEdit(
    petsData: PetsData,
    scope: CoroutineScope,
    isEditing: MutableState<Boolean>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController,
    petState: MutableState<NewPetModel>,
    bioState: MutableState<String>,
) {
    // A null bio becomes "", so the text field never receives null.
    bioState.value = petState.value.bio.orEmpty()
    isEditing.value = true
    // Raises the software keyboard right away, so typing can begin without an extra tap.
    keyboardController.show()
}

/**
 * MapSelectedPetsAction returns a function, and the trailing () invokes it immediately. Every tap
 * builds a fresh action from the current state and runs it.
 */
private fun PetDetailEditCharacteristics(
    navController: ModalBottomSheetState,
    reminderIdsState: MutableState<ArrayList<Int>>,
    petsData: PetsData,
    characteristicsState: Ref.ObjectRef<SnapshotStateList<String>>,
    scope: CoroutineScope,
) {
    MapSelectedPetsAction(navController, reminderIdsState, petsData, characteristicsState, scope)()
}

private fun PetDetailAddReminder(petsData: PetsData) {
    // Opens the reminder screen with no extras, so no pet is passed to it.
    petsData.startActivity(Intent(petsData, ReminderActivity::class.java))
}

private fun PetDetailReminderHintClick(petsData: PetsData) {
    petsData.startActivity(Intent(petsData, ReminderActivity::class.java))
}

private fun PetDetailNotesClick(
    petState: MutableState<NewPetModel>,
    petsData: PetsData,
) {
    // putExtra compiles only because NewPetModel matches one of Intent's extra types, such as
    // Parcelable or Serializable. The key "petData" is the same one the records click uses.
    petsData.startActivity(Intent(petsData, AllNotes::class.java).putExtra("petData", petState.value))
}

private fun PetDetailRecordsClick(
    petState: MutableState<NewPetModel>,
    petsData: PetsData,
) {
    // Passes the current pet under the same "petData" key as the notes screen.
    petsData.startActivity(Intent(petsData, HealthrecordsNew::class.java).putExtra("petData", petState.value))
}

private fun PetDetailAddPet(petsData: PetsData) {
    // All add-pet behaviour lives in petsData; this wrapper only gives the button a named handler.
    petsData.onAddPet()
}
