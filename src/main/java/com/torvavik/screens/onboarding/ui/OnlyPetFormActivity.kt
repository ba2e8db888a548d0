/*
 * Collects a pet's name, birth date and breed, then creates the pet for the user stored under
 * "USER" through OnBoardingViewModel.addPet. Breeds are fetched when the screen opens and chosen
 * in BreedSelectActivity, whose pick comes back through breedPickerLauncher. The birth date goes
 * from a date picker into the view model's dob, and updateSubmitButton gates saving on name, dob
 * and breed. When a photo was picked, Save first asks FeedViewModel for an upload URL and
 * uploadImage sends the file there; otherwise Save goes straight to submitPet.
 */
package com.torvavik.screens.onboarding.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.binding.SettingsFormBinding
import app.onboarding.callbacks.BirthDatePickerListener
import app.onboarding.callbacks.DogBreedsHandler
import app.onboarding.callbacks.MediaUrlHandler
import app.onboarding.callbacks.OnBoardingGetBreedsCoroutine
import app.onboarding.callbacks.OnlyPetFormEditorActionListener
import app.onboarding.callbacks.OnlyPetFormHiltActivity
import app.onboarding.callbacks.OnlyPetFormTextWatcher
import app.onboarding.callbacks.PetAddedHandler
import app.onboarding.callbacks.PostUploadStateHandler
import app.onboarding.callbacks.ShowErrorToast
import app.onboarding.callbacks.ShowMessageSnackbar
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R
import com.torvavik.custom.CustomizableTextView
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.user.Breed
import com.torvavik.model.user.CreatePetModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.onboarding.model.BreedModel
import files.FileUtils
import json.toJsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.Calendar

/**
 * The older first-pet form: name, date of birth and breed. Saving creates the pet; with a picked
 * photo, the photo is uploaded first and the new pet can be shared as a post.
 */
class OnlyPetFormActivity : OnlyPetFormHiltActivity() {

    lateinit var binding: SettingsFormBinding

    val onBoardingViewModel by viewModels<OnBoardingViewModel>()
    val feedViewModel by viewModels<FeedViewModel>()
    val moreViewModel: Lazy<MoreViewModel> = viewModels()

    val breeds = ArrayList<BreedModel>()
    var breedName: String? = null
    var petGender: String? = null
    var petDescription = ""
    var petAgeGender = ""
    val createPostModel = CreatePostModel()
    var selectedImageUri: Uri? = null
    /** The upload URL of the picked photo. */
    var imageUrl2: String? = null
    /** True while the photo upload is the pet's own picture, false once it is for the share post. */
    var hasUploadedImage = false

    /**
     * Only an OK result carrying a BreedModel under "selected_breed" changes anything. The breed
     * is stored in the view model, where submitPet and updateSubmitButton read it, and is shown in
     * the breed field.
     */
    private val breedPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<BreedModel>("selected_breed")?.let { breed ->
                onBoardingViewModel.selectedBreed = breed
                breedName = breed.name
                binding.secondField.setText(breed.name)
                updateSubmitButton()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onlypet_form)
        // Every view is looked up with !!, so the layout must contain each of these ids or the
        // screen fails when it opens.
        binding = SettingsFormBinding(
            findViewById<ScrollView>(R.id.pet_form_root)!!, findViewById<EditText>(R.id.first_field)!!,
            findViewById<EditText>(R.id.second_field)!!, findViewById<AppCompatButton>(R.id.save_button)!!,
            findViewById<CustomizableTextView>(R.id.first_label)!!, findViewById<CustomizableTextView>(R.id.second_label)!!,
            findViewById<EditText>(R.id.note_field)!!,
        )
        // Each observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed and needs no explicit removal.
        onBoardingViewModel.breedList.observe(this, DogBreedsHandler(this))
        onBoardingViewModel.petAdded.observe(this, PetAddedHandler(this, onBoardingViewModel))
        // toastMessage can hold null, and a null is dropped here instead of reaching the toast.
        onBoardingViewModel.toastMessage.observe(this) { it?.let(ShowErrorToast(this)) }
        feedViewModel.preSignedUrl.observe(this, MediaUrlHandler(this))
        feedViewModel.errorMessage.observe(this, ShowMessageSnackbar(this))
        // The breed fetch is launched through the view model, not this activity, and its result
        // reaches DogBreedsHandler through breedList.
        onBoardingViewModel.viewModelLaunchOnIo { OnBoardingGetBreedsCoroutine(onBoardingViewModel).execute() }

        binding.noteField.addTextChangedListener(OnlyPetFormTextWatcher(this))
        binding.noteField.setOnEditorActionListener(OnlyPetFormEditorActionListener(this))
        binding.firstField.setOnClickListener {
            val now = System.currentTimeMillis()
            // The picker opens on the date already chosen, or on today the first time.
            val calendar = Calendar.getInstance().apply { timeInMillis = onBoardingViewModel.dob ?: now }
            // maxDate set to the same now keeps a birth date from lying in the future; the
            // listener is given the previous dob and that now.
            DatePickerDialog(
                this, BirthDatePickerListener(onBoardingViewModel.dob, now, this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
            ).apply { datePicker.maxDate = now }.show()
        }
        binding.secondField.setOnClickListener {
            // The activity's breeds list goes to the picker under "breed_model", and the pick
            // returns to breedPickerLauncher.
            breedPickerLauncher.launch(Intent(this, BreedSelectActivity::class.java).putExtra("breed_model", breeds))
        }
        binding.saveButton.setOnClickListener {
            // A picked photo is uploaded first (MediaUrlHandler, then PostUploadStateHandler submits).
            if (selectedImageUri != null && imageUrl2 == null) {
                // hasUploadedImage is set before the request to mark the coming upload as the
                // pet's own picture; the upload URL then arrives in preSignedUrl.
                hasUploadedImage = true
                showLoader(message = "Uploading media")
                feedViewModel.fetchPreSignedUrl()
            } else {
                submitPet()
            }
        }
    }

    override fun onMediaPicked(uri: Uri, requestCode: Int) {
        selectedImageUri = uri
        // imageUrl2 is cleared so that a newly picked photo is uploaded again on the next save
        // instead of reusing the previous upload URL.
        imageUrl2 = null
    }

    /** Saving needs a name, a date of birth and a breed. */
    fun updateSubmitButton() {
        // Example: the name "Bruno" and a birth date but no breed leave Save disabled, and so does
        // a blank or spaces-only name.
        binding.saveButton.isEnabled = !binding.noteField.text.isNullOrBlank() &&
            onBoardingViewModel.dob != null && onBoardingViewModel.selectedBreed != null
    }

    /** Creates the pet for the signed-in user; the result arrives in petAdded or toastMessage. */
    fun submitPet() {
        // Without a stored user nothing is sent and the screen gives no feedback.
        val user = onBoardingViewModel.getNewUser() ?: return
        val breed = onBoardingViewModel.selectedBreed
        // Missing values fall back to defaults: with no breed set, the breed becomes id 0, type
        // "Dog" and an empty name. A missing gender becomes an empty string and a missing birth
        // date becomes 0.
        val pet = CreatePetModel(
            name = binding.noteField.text.toString().trim(),
            petBreed = Breed(breed?.id ?: 0, breed?.petType ?: "Dog", breed?.name ?: ""),
            gender = petGender ?: "",
            dateOfBirth = onBoardingViewModel.dob ?: 0,
        )
        // The stored picture is the upload URL without its query.
        imageUrl2?.let { pet.profilePicUrl = it.substringBefore('?') }
        // With an upload URL such as "pet.jpg?sig=1", the pet carries "pet.jpg". The pet goes out
        // as a JSON object built from CreatePetModel.
        onBoardingViewModel.addPet(user, pet.toJsonObject())
    }

    /** Observes a LiveData through a plain function. */
    class LiveDataObserver<T>(private val block: (T) -> Unit) : Observer<T> {
        /**
         * Hands each value the LiveData delivers straight to the wrapped function.
         */
        override fun onChanged(value: T) = block(value)
    }

    companion object {
        /** Uploads the picked photo to the upload URL; PostUploadStateHandler takes the result. */
        fun uploadImage(activity: OnlyPetFormActivity, url: String) {
            // Nothing is uploaded when no photo is picked or when FileUtils.fromUri yields no
            // file.
            val file = activity.selectedImageUri?.let { FileUtils.fromUri(it) } ?: return
            // The MIME type found for the file serves both as the upload's content type and as the
            // media type of the request body, so the two always agree.
            val contentType = AppUtils.getMimeType(activity, Uri.fromFile(file))
            // The upload returns a LiveData, which is observed with this activity as its owner.
            activity.feedViewModel.postRepository.uploadMedia(contentType, url, file.asRequestBody(contentType.toMediaTypeOrNull()))
                .observe(activity, PostUploadStateHandler(activity))
        }
    }
}
