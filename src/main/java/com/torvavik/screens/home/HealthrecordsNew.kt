/*
 * Shows the health records of the pet passed in the intent and keeps the backend in step with
 * them. selectedPetDetails is the working model whose record list is changed in place. petState
 * receives a fresh copy after each change so the composed grid redraws. The base class handles the
 * picked image and calls onUploadSuccess, which adds the URL and sends the full list through the
 * onboarding view model. Removal goes through a dialog whose confirm button is wired after the
 * dialog is shown.
 */
package com.torvavik.screens.home

import android.app.AlertDialog
import android.os.Bundle
import android.os.Build
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.home.ui.DismissDialogListener
import app.home.ui.HealthRecordRemoveClickListener
import app.home.ui.HealthrecordsContentLambda
import app.home.ui.HealthrecordsNewBase
import coil.compose.AsyncImage
import com.bumptech.glide.RequestManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel

/**
 * A pet's health records ("petData"): the stored documents in a grid,
 * a button that picks and uploads a new one, and removal behind a confirmation.
 */
class HealthrecordsNew : HealthrecordsNewBase() {

    lateinit var glide: RequestManager
    /**
     * This holds the Lazy returned by viewModels, so callers reach the view model through .value.
     */
    val viewModel = viewModels<OnBoardingViewModel>()
    var selectedPetDetails: NewPetModel = NewPetModel()
    private val petState = mutableStateOf<NewPetModel?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelableExtra exists from API 33, and older versions use the deprecated
        // form. A missing extra leaves an empty NewPetModel.
        selectedPetDetails = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("petData", NewPetModel::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra("petData")) ?: NewPetModel()
        petState.value = selectedPetDetails
        setContent {
            MaterialTheme { HealthrecordsContentLambda(this, petState) }
        }
    }

    fun onAddRecordClick() {
        launchImagePicker(RECORD_REQUEST, enableCrop = false)
    }

    override fun onUploadSuccess(url: String) {
        selectedPetDetails.healthRecords.add(url)
        saveRecords()
    }

    /** Sends the whole list of records, as the removal does. */
    private fun saveRecords() {
        val records = JsonArray()
        selectedPetDetails.healthRecords.forEach { records.add(it) }
        // The body is {"healthRecords": [...]} holding every URL, sent for the pet's _id.
        viewModel.value.updatePet(JsonObject().apply { add("healthRecords", records) }, selectedPetDetails._id)
        // The copy holds its own list, so the state's value no longer shares the list that adds
        // and removals change in place.
        petState.value = selectedPetDetails.copy(healthRecords = ArrayList(selectedPetDetails.healthRecords))
    }

    /** Asks before removing [record]; HealthRecordRemoveClickListener sends the shorter list. */
    fun confirmRemove(record: String) {
        val dialog = AlertDialog.Builder(this)
            .setMessage("Remove this record?")
            .setPositiveButton("Remove", null)
            .setNegativeButton("Cancel", null)
            .create()
        // The buttons exist only once the dialog is shown. A listener set straight on a button
        // replaces the builder's dismiss-on-click, so closing the dialog is left to these
        // listeners.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                HealthRecordRemoveClickListener(selectedPetDetails, record, this, dialog, dialog).onClick(view)
                // Whatever the remove listener did to the list is published as a fresh copy.
                petState.value = selectedPetDetails.copy(healthRecords = ArrayList(selectedPetDetails.healthRecords))
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(DismissDialogListener(dialog, DEFAULT_MODE))
        }
        dialog.show()
    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Request code handed to the image picker for a new record.
         */
        private const val RECORD_REQUEST = 902

        /** One record: its picture; a tap offers to remove it. */
        @Composable
        fun HealthRecordItem(screen: HealthrecordsNew, record: String) {
            // record is the image's URL, and it is cropped to fill a full-width square.
            Box(modifier = Modifier.padding(start = 12.dp, top = 12.dp).clickable { screen.confirmRemove(record) }) {
                AsyncImage(
                    model = record, contentDescription = "health record", contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                )
            }
        }
    }
}
