/*
 * Shows an existing pet's profile for editing and sends the edited pet back through the onboarding
 * view model. onCreate fills the form from a NewPetModel passed in the launching Intent under
 * "SELECTED_FEED", copies it into a mutable CreatePetModel, observes the view model's LiveData,
 * and starts a breed fetch on an IO coroutine. Clicks on the form open a date picker, a breed
 * picker activity, a gender popup, an image picker or a delete confirmation. Saving writes the pet
 * at once, or, when a new photo was picked, first asks the base class to upload it and continues
 * in onUploadSuccess with the returned URL.
 */
package com.torvavik.screens.more.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.Breed
import com.torvavik.model.user.CreatePetModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboarding.model.BreedModel
import com.torvavik.screens.onboarding.ui.BreedSelectActivity
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import app.binding.DefaultDialogBinding
import app.binding.PetFormBinding
import app.mapper.mapTo
import app.more.DateOfBirthListener
import app.more.BreedDataHandler
import app.more.PetDeleteHandler
import app.more.PetProfileBase
import app.more.SelectedPetResultHandler
import app.more.ToastMessageHandler
import app.onboarding.callbacks.EditPetContinuation
import app.onboarding.callbacks.OnBoardingGetBreedsCoroutine
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import app.util4.formatDayMonthYear
import app.util4.showSnackbar
import app.util4.toJsonObject
import java.util.Calendar

class PetProfileActivity : PetProfileBase(), View.OnClickListener
{

    companion object {
        const val DEFAULT_ID: Int = 0

        /** A dialog that the pet screens close before they move on. */
        var dismissDialog: AlertDialog? = null
    }

    val viewModel: OnBoardingViewModel by viewModels()

    lateinit var binding: PetFormBinding

    // Assigned only in onCreate from the "SELECTED_FEED" extra. The rest of onCreate, saveProfile
    // and the delete dialog read it, so it must be set before they run.
    lateinit var profileModel: NewPetModel

    // Set to true when the breed's petType equals "cat", ignoring case. Nothing shown here sets it
    // back to false.
    var isCat: Boolean = false

    // The popup adds these strings with their list index as the item id, so "MALE" is item 0 and
    // "FEMALE" is item 1.
    val genders = listOf("MALE", "FEMALE")

    // Set only by picker request code 902. When it is non-null, the create button uploads the
    // photo before saving.
    private var imageUri: Uri? = null

    // Replaced in onCreate by mapping the incoming pet. The breed picker and saveProfile then
    // update it before it is serialised.
    var petModel = CreatePetModel()

    // Parses the "USER" preference JSON into a NewUserModel the first time the value is read. A
    // missing or blank string gives null, and so does a parse failure, after it is printed and
    // reported.
    val userModel = lazy {
        sharedPref.preferences.getString("USER", null)?.let {
            if (it.isNotBlank()) {
                try {
                    Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            } else null
        }
    }

    // Registered as a field so registration happens before the activity starts, as the result API
    // requires. Only RESULT_OK is handled, and a returned "selected_breed" becomes a Breed with
    // the same id, petType and name.
    private val breedPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedBreed = result.data?.getParcelableExtra<BreedModel>("selected_breed")
                if (selectedBreed != null) {
                    petModel.petBreed = Breed(id = selectedBreed.id,
                        petType = selectedBreed.petType,
                        name = selectedBreed.name
                    )
                }
                binding.genderInput.setText(selectedBreed?.name)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pet_profile)

        viewModel.run {
            // The emitted value is cast to NewUserModel, so a value of any other type throws
            // ClassCastException here.
            petsLiveData.observe(this@PetProfileActivity) { SelectedPetResultHandler(this@PetProfileActivity)(it as NewUserModel) }
            deletePetResult.observe(this@PetProfileActivity, PetDeleteHandler(this@PetProfileActivity))
            breedsLiveData.observe(this@PetProfileActivity, BreedDataHandler(this@PetProfileActivity))
            toastMessage.observe(this@PetProfileActivity) { it?.let(ToastMessageHandler(this@PetProfileActivity)) }
        }

        val data = intent.extras
        val feedData = data?.getParcelable<NewPetModel>("SELECTED_FEED")



        // The whole block runs only when the extra was supplied.
        feedData?.let {

            profileModel = it
            // The date picker in onClick opens on this stored value.
            viewModel.dob = profileModel.dateOfBirth
            petModel = it.mapTo()
            binding.pet = profileModel

            // With no photo URL, a dog gets a random avatar resource and any other pet type gets
            // the cat placeholder. petType is compared ignoring case.
            if (it.profilePicUrl.isNullOrEmpty()) {
                if ("dog".equals(it.petBreed.petType, true)) {
                    binding.photoImage.setImageResource(AppUtils.randomAvatarRes())
                } else {
                    binding.photoImage.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_cat_placeholder, null)
                    )
                }
            } else {
                Glide.with(this).load(it.profilePicUrl).into(binding.photoImage)
            }

        }

        binding.ageLabel.text =profileModel.petBreed.name

        binding.genderInput.editText?.setText(profileModel.petBreed.name)



        if ("cat".equals(profileModel.petBreed.petType, true)) {
            isCat = true
        }

        binding.clickListener = this

        // Breeds load on IO. The breed picker sends whatever viewModel.breeds holds at the moment
        // it is tapped.
        viewModel.viewModelLaunchOnIo { OnBoardingGetBreedsCoroutine(viewModel).execute() }
        viewModel.petGender = profileModel.gender

        val date = formatDayMonthYear(profileModel.dateOfBirth)
        binding.ageInput.setText(date)
        binding.ageInput.editText?.hint = getString(R.string.date_of_birth)
        binding.nameInput.editText?.hint = getString(R.string.gender)
        binding.genderInput.editText?.hint = getString(R.string.breed)
        binding.bioInput.editText?.hint = "Bio"


    }

    // Only code 902, the code the openCamera click passes to launchImagePicker, is handled. The
    // photo is shown with corners rounded to torvavik_12dp, truncated to whole pixels, and its Uri
    // is kept for upload.
    override fun onUriClicked(uri: Uri, requestCode: Int) {
        when (requestCode) {
            // request code of the pet photo picker
            902 -> {
                Glide.with(this).load(uri).transform(RoundedCorners(resources.getDimension(R.dimen.torvavik_12dp).toInt())).into(binding.photoImage)
                imageUri = uri
            }
        }
    }

    // A non-null argument replaces profilePicUrl, while null keeps the URL mapped in onCreate. The
    // pet is serialised and EditPetContinuation runs on IO with the original pet id. If getNewUser
    // returns null, nothing is sent.
    private fun saveProfile(user: String?) {
        user?.let {
            petModel.profilePicUrl = it
        }
        petModel.name = binding.heightInput.editText?.text.toString()
        petModel.bio = binding.bioInput.editText?.text.toString()
        val petId = profileModel.id
        val userModel = viewModel.getNewUser()
        if (userModel != null) {
            val petJson = toJsonObject(petModel)
            viewModel.viewModelLaunchOnIo { EditPetContinuation(viewModel, userModel, petId, petJson).execute() }
        }
    }

    // Second half of the photo path: the requestUpload call from the create button ends here with
    // the uploaded URL.
    override fun onUploadSuccess(url: String) {
        saveProfile(url)
    }

    // On a failed upload the reason is shown and no save is attempted.
    override fun onUploadFailed(reason: String) {
        binding.root.showSnackbar(message = reason)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dob_txt -> {
                // The picker opens on the stored date of birth, or on today when none is set.
                val date = viewModel.dob ?: System.currentTimeMillis()
                val maxDate = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = date
                val listener = DateOfBirthListener(
                    date,
                    System.currentTimeMillis(),
                    this@PetProfileActivity
                )
                val datePickerDialog = DatePickerDialog(
                    this,
                    R.style.DatePickerStyle,
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Capped at the moment of the click, so future dates cannot be chosen.
                datePickerDialog.datePicker.maxDate = maxDate
                datePickerDialog.show()
            }

            R.id.breed_txt -> {
                val breeds = viewModel.breeds
                val intent = Intent(this@PetProfileActivity, BreedSelectActivity::class.java)
                intent.putExtra("breed_model", breeds)
                breedPickerLauncher.launch(intent)
            }

            R.id.gender_txt -> {
                val popupMenu = PopupMenu(this@PetProfileActivity, binding.nameInput, Gravity.BOTTOM).apply {
                    genders.forEachIndexed { index, s ->
                        menu.add(0, index, 0, s)
                    }
                    setOnMenuItemClickListener {
                        true
                    }
                }
                popupMenu.show()
            }

            R.id.openCamera -> {
                launchImagePicker(902, true)
            }

            R.id.create_btn -> {
                // Without a newly picked photo the save goes straight through and keeps the
                // existing URL.
                if (imageUri == null)
                    saveProfile(null)
                else
                    requestUpload("PET_PROFILE_IMG")
            }

            R.id.delete_btn -> {
                val alertLayoutBinding = DefaultDialogBinding.inflate(LayoutInflater.from(this))
                alertLayoutBinding.positiveView.setText(getString(R.string.delete_pet_dialog_body))

                // show() builds and displays the dialog in one call and returns the instance that
                // both listeners dismiss.
                val alertDialog =
                    AlertDialog.Builder(this).setView(alertLayoutBinding.root).show()
                alertLayoutBinding.titleView.setOnClickListener {
                    alertDialog.dismiss()
                }
                // Deletion starts only from this view, after the dialog closes. Its result arrives
                // through deletePetResult, which is observed in onCreate.
                alertLayoutBinding.messageView.setOnClickListener {
                    alertDialog.dismiss()
                    viewModel.deletePet(petId = profileModel.id)
                }
            }

        }

    }
}
