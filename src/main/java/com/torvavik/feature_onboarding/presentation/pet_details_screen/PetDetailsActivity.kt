/*
 * Collects a new pet's name, breed, gender, birth date and picture in Compose state, then asks
 * OnboardingViewModel to create the pet. onCreate wires the pet-created and error LiveData, starts
 * loading breeds and sets the content. The breed picker hands the loaded breeds to
 * BreedSelectActivity, and the picked breed comes back through the activity-result launcher. Next
 * checks the required fields, shows the loader and sends the request. The picture sheet shares the
 * form's state holders.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import app.util4.formatDayMonthYear
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import com.torvavik.screens.onboarding.model.BreedModel
import com.torvavik.screens.onboarding.ui.BreedSelectActivity
import components.PrimaryButton
import kotlinx.coroutines.launch
import progress.StepIndicator
import theme.AppColors
import theme.AppFontFamily
import java.util.Calendar

/**
 * Second onboarding step, for users who have a pet: its name, breed (picked from the breed list),
 * gender, birth date and picture. Saving creates the pet and moves on to the intent step.
 */
class PetDetailsActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the breeds fetched in onCreate are still held when the picker
     * row is tapped.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    companion object {
        /** The avatar picked in the sheet's avatar row. */
        fun selectedAvatar(state: MutableState<String>): String = state.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingViewModel.petCreatedLiveData.observe(this, PetDetailsNavigationObserver(this))
        // Only an error with text dismisses the loader. The form keeps its state, so Next can be
        // pressed again.
        onboardingViewModel.errorMessage.observe(this) { if (!it.isNullOrBlank()) dismissLoadingDialog() }
        // Breeds load once per onCreate. Until they arrive, breeds.value is null and the picker
        // sends an empty list.
        onboardingViewModel.fetchBreeds()
        setContent { MaterialTheme { Content() } }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // All form state is held with remember, so it lives as long as this composition. A
        // recreated activity starts with an empty form.
        val petName = remember { mutableStateOf("") }
        val breed = remember { mutableStateOf<BreedModel?>(null) }
        val gender = remember { mutableStateOf("") }
        val birthDate = remember { mutableStateOf<Long?>(null) }
        val petImage = remember { mutableStateOf("") }
        val sheetVisible = remember { mutableStateOf(false) }
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // The result callback gets the same breed holder that the picker row and Next read.
        val breedLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BreedResultCallback(breed)
        )

        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                StepIndicator(2, 4, Modifier.padding(vertical = 20.dp))
                Text("Tell us about your pet", fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
                OutlinedTextField(
                    value = petName.value,
                    onValueChange = { petName.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Your pet's name") },
                    singleLine = true
                )
                // A breed that is null or has a blank name shows the placeholder.
                PickerRow(breed.value?.name?.takeIf { it.isNotBlank() } ?: "Select breed") {
                    val breeds = onboardingViewModel.breeds.value?.dog.orEmpty()
                    // Copied into an ArrayList because putExtra takes a concrete Serializable
                    // list, not Kotlin's List type. It travels under the key breed_model.
                    breedLauncher.launch(
                        Intent(this@PetDetailsActivity, BreedSelectActivity::class.java)
                            .putExtra("breed_model", ArrayList(breeds))
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // gender holds the chip's own text. It is "" until a chip is picked, then
                    // "Male" or "Female".
                    listOf("Male", "Female").forEach { option ->
                        FilterChip(
                            selected = gender.value == option,
                            onClick = SetStringValueAction(gender, option),
                            label = { Text(option) }
                        )
                    }
                }
                PickerRow(birthDate.value?.let { formatDayMonthYear(it) } ?: "Date of birth") { pickBirthDate(birthDate) }
                TextButton(onClick = { sheetVisible.value = true }) {
                    Text(if (petImage.value.isEmpty()) "Add a picture" else "Change picture")
                }
                // Name, breed and gender are required, while birth date and picture may stay null
                // and "". For example, a name of three spaces is blank, so the snackbar shows
                // instead of a request being sent.
                PrimaryButton(
                    text = "Next",
                    onClick = {
                        val picked = breed.value
                        if (petName.value.isBlank() || picked == null || gender.value.isEmpty()) {
                            // The snackbar call runs in the composition's coroutine scope because
                            // the click handler itself is not a coroutine.
                            scope.launch { MandatoryFieldsSnackbarCoroutine(snackbarHostState)() }
                        } else {
                            // The loader goes up before the request. The error observer in
                            // onCreate dismisses it when the request fails.
                            showLoader()
                            onboardingViewModel.createPet(petName.value.trim(), picked, gender.value, birthDate.value, petImage.value)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    contentModifier = Modifier.padding(vertical = 8.dp)
                )
            }
            // Drawn after the column inside the same Box, so the snackbar sits at the bottom above
            // the scrolling form.
            SnackbarHost(snackbarHostState, Modifier.padding(bottom = 30.dp).align(androidx.compose.ui.Alignment.BottomCenter))
        }
        // The sheet is composed only while sheetVisible is true. Its content gets the form's
        // picture, visibility and name holders, so anything it writes to them shows in the form.
        if (sheetVisible.value) {
            ModalBottomSheet(onDismissRequest = ResetBooleanAction(sheetVisible)) {
                with(PetDetailsSheetContent(petImage, sheetVisible, petName)) { invoke() }
            }
        }
    }

    @Composable
    private fun PickerRow(text: String, onClick: () -> Unit) {
        Box(
            Modifier.fillMaxWidth()
                .border(1.dp, AppColors.itemBorder, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(16.dp)
        ) {
            Text(text, fontSize = 16.sp, fontFamily = AppFontFamily)
        }
    }

    /**
     * Opens on today's date, and maxDate blocks future days. The picker's month is zero-based like
     * Calendar's, so it passes through unchanged: 5 March 2020 arrives as 2020, 2, 5. set keeps
     * the current time of day, so the stored millis are not midnight.
     */
    private fun pickBirthDate(birthDate: MutableState<Long?>) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            birthDate.value = Calendar.getInstance().apply { set(year, month, day) }.timeInMillis
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }
}
