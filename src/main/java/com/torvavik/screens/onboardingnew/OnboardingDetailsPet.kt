/*
 * Collects a pet's photo, name, breed, gender and age during onboarding and sends them as a new
 * pet for the onboarding user. A picked image is kept in imageUri by onMediaPicked, and
 * uploadImage PUTs that file to a pre-signed URL from feedViewModel. submitPet builds a
 * CreatePetModel from the form and from onBoardingViewModel's selectedBreed, petGender and dob,
 * then launches AddPetCoroutine on the IO dispatcher. The handlers registered in onViewCreated
 * receive this fragment and share its public fields. updateProgress recomputes the progress bar
 * and the submit button's state from the same view-model fields plus genderSelected.
 */
package com.torvavik.screens.onboardingnew

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import callbacks.AddPetCoroutine
import app.onboarding.callbacks.OnBoardingGetBreedsCoroutine
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.user.Breed
import com.torvavik.model.user.CreatePetModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.onboarding.model.BreedModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import databinding.LayoutPetFormBinding
import files.FileUtils
import jallerio.AddImageClickListener
import jallerio.BreedClickListener
import jallerio.ChangeImageClickListener
import jallerio.FemaleClickListener
import jallerio.MaleClickListener
import app.jallerio.OnBackClickListener
import jallerio.PetImageClickListener
import jallerio.SubmitClickListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.onboarding2.ImageUploadHandler
import app.onboarding2.PetAddedHandler
import app.onboarding2.PetBreedsHandler
import app.onboarding2.PetErrorToastHandler
import app.onboarding2.PetImageUrlHandler
import app.onboarding2.PetNameWatcher
import app.onboarding2.PetToastHandler
import app.di.BaseActivity
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import app.util4.hide
import app.util4.show
import json.toJsonObject

class OnboardingDetailsPet : Hilt_OnboardingPetHiltFragment() {

    // ─── View binding ─────────────────────────────────────────────────
    lateinit var _binding: LayoutPetFormBinding
    /**
     * Reading this before onCreateView has assigned _binding throws
     * UninitializedPropertyAccessException, because the backing field is lateinit.
     */
    val binding: LayoutPetFormBinding
        get() = _binding

    // ─── State fields ──────────────────────────────────────────────────
    val postModel = CreatePostModel()
    /**
     * Only this flag, not the gender string, counts in updateProgress. It starts false, so submit
     * stays disabled until something sets it true.
     */
    var genderSelected = false
    /**
     * Set by onMediaPicked and read by uploadImage and submitPet; while it is null nothing is
     * uploaded or attached.
     */
    var imageUri: Uri? = null
    var breedName: String? = ""
    var petName: String = ""
    var gender: String = "Male"
    var defaultAgeGender: String = "6 years old, Male"
    var imageUrl: String? = null
    /**
     * submitPet attaches a picture only when this is true and both imageUrl and imageUri are
     * non-null.
     */
    var imageUploaded = false

    // ─── ViewModel ─────────────────────────────────────────────────────
    val onBoardingViewModel: OnBoardingViewModel by viewModels()
    val feedViewModel: FeedViewModel by viewModels()
    val moreViewModel: MoreViewModel by viewModels()

    // ─── Breed list ────────────────────────────────────────────────────
    val breeds = ArrayList<BreedModel>()

    // ─── Analytics ─────────────────────────────────────────────────────
    val screenName: String = "onboarding pet details"

    // ─── Activity result launchers ─────────────────────────────────────
    val breedPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no data Intent is ignored. An Intent without the extra makes
            // selectedBreed null, which clears the field and caps progress at 80.
            result.data?.let { data ->
                onBoardingViewModel.selectedBreed = data.getParcelableExtra<BreedModel>("selected_breed")
                binding.breedPetOnboarding.setText(onBoardingViewModel.selectedBreed?.name)
                breedName = onBoardingViewModel.selectedBreed?.name
                // The breed is one of the four inputs that gate submit, so progress is recomputed
                // here.
                updateProgress()
            }
        }
    }

    // ─── Image upload ──────────────────────────────────────────────────
    // Uploads the picked image to the given pre-signed URL
    fun uploadImage(preSignedUrl: String) {
        // If imageUri is null or FileUtils.fromUri yields null, no request is made and no observer
        // is attached.
        val file = imageUri?.let { FileUtils.fromUri(it) }
        if (file != null) {
            // The same detected type is used for the body's media type and passed to uploadMedia;
            // an unparseable type gives a body with no media type.
            val contentType = AppUtils.getMimeType(requireContext(), Uri.fromFile(file))
            val body = file.asRequestBody(contentType.toMediaTypeOrNull())
            feedViewModel.postRepository.uploadMedia(contentType, preSignedUrl, body)
                .observe(viewLifecycleOwner, ImageUploadHandler(this))
        }
    }

    // ─── Lifecycle ─────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the view is not attached here; the fragment framework
        // adds the returned root.
        _binding = LayoutPetFormBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer below is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again on the next onViewCreated.
        super.onViewCreated(view, savedInstanceState)

        // ── 1. Observe media upload URL ────────────────────────────────
        feedViewModel.preSignedUrl.observe(viewLifecycleOwner, PetImageUrlHandler(this))

        // ── 2. Observe error messages ──────────────────────────────────
        feedViewModel.errorMessage.observe(viewLifecycleOwner, PetErrorToastHandler(this))

        // ── 3. Observe pet added success ───────────────────────────────
        onBoardingViewModel.petAdded.observe(viewLifecycleOwner, PetAddedHandler(this, onBoardingViewModel))

        // ── 4. Observe toast messages ──────────────────────────────────
        onBoardingViewModel.toastMessage.observe(viewLifecycleOwner) { it?.let(PetToastHandler(this)) }

        // ── 5. Observe breeds list ─────────────────────────────────────
        onBoardingViewModel.breedList.observe(viewLifecycleOwner, PetBreedsHandler(this))

        // Runs on each view creation; the result reaches the screen through the breedList observer
        // registered just above.
        onBoardingViewModel.viewModelLaunchOnIo { OnBoardingGetBreedsCoroutine(onBoardingViewModel).execute() }

        // ── 6. Click listeners ─────────────────────────────────────────
        binding.addImgIcon.setOnClickListener(AddImageClickListener(this, 10))

        binding.imvPet.setOnClickListener(PetImageClickListener(this, 11))

        binding.changeImgIcon.setOnClickListener(ChangeImageClickListener(this, 2))

        binding.maleBtn.setOnClickListener(MaleClickListener(this, 3))

        binding.femaleBtn.setOnClickListener(FemaleClickListener(this, 3))

        binding.breedPetOnboarding.setOnClickListener(BreedClickListener(this, 7))

        binding.agePetOnboarding.setOnClickListener(OnBackClickListener(this, 7))

        binding.btnSubmit.setOnClickListener(SubmitClickListener(this, 9))

        // ── 7. Text watcher for pet name ───────────────────────────────
        binding.petnameOnboarding.addTextChangedListener(PetNameWatcher(this))
    }

    /**
     * Missing values fall back to defaults: breed id 0, pet type "Dog", empty breed name, empty
     * gender and dateOfBirth 0.
     */
    fun submitPet() {
        val submitPetModel = CreatePetModel(
            name = binding.petnameOnboarding.text.toString().trim(),
            petBreed = Breed(
                onBoardingViewModel.selectedBreed?.id ?: 0,
                onBoardingViewModel.selectedBreed?.petType ?:"Dog",
                onBoardingViewModel.selectedBreed?.name ?: ""
            ),
            gender = onBoardingViewModel.petGender ?: "",
            dateOfBirth = onBoardingViewModel.dob ?: 0,
        )

        // If image was uploaded, attach the URL
        if (imageUrl != null && imageUri != null && imageUploaded) {
            // Strips any query string so only the base file URL is stored. For example,
            // "media/a.jpg?sig=1" becomes "media/a.jpg", and a URL with no '?' is kept whole.
            val queryParamIndex = imageUrl!!.indexOf('?').takeIf { it >= 0 } ?: imageUrl!!.length
            val baseUrl = imageUrl!!.substring(0, queryParamIndex)
            submitPetModel.profilePicUrl = baseUrl
        }

        // Sends the pet for the current new user, if there is one
        val newUser = onBoardingViewModel.getNewUser()
        // With no new user the pet is not sent, and nothing in this method tells the user.
        if (newUser != null) {
            val petJson = submitPetModel.toJsonObject()
            onBoardingViewModel.viewModelLaunchOnIo(AddPetCoroutine(onBoardingViewModel, newUser, petJson, null))
        }
    }

    // ─── Media picker callback ─────────────────────────────────────────
    override fun onMediaPicked(uri: Uri, requestCode: Int) {
        // requestCode is ignored, so every picker route stores the image the same way. Progress is
        // not updated because the photo is not one of its inputs.
        imageUri = uri
        Glide.with(this).load(uri).into(binding.imvPet)
        binding.addImgIcon.hide()
        binding.changeImgIcon.show()
    }

    // ─── Progress update ───────────────────────────────────────────────
    fun updateProgress() {
        // A missing breed sets progress to 80 rather than subtracting. Each missing name, dob or
        // gender then takes away 20. With nothing filled in the result is 80 − 60 = 20; with only
        // the breed chosen it is 100 − 60 = 40; with everything but the breed it is 80.
        var progress = 100
        var enabled = true

        if (onBoardingViewModel.selectedBreed == null) {
            progress = 80
            enabled = false
        }

        // Whitespace counts as a name here, although submitPet trims it away.
        if (binding.petnameOnboarding.text.isNullOrEmpty()) {
            progress -= 20
            enabled = false
        }

        if (onBoardingViewModel.dob == null) {
            progress -= 20
            enabled = false
        }

        if (!genderSelected) {
            progress -= 20
            enabled = false
        }

        binding.progressBar.setProgress(progress, true)
        // Submit is enabled only when all four checks pass, that is only when progress is 100.
        binding.btnSubmit.isEnabled = enabled
    }

    // ─── Members the pet-form handlers use ────────────────────────────
    /** The age picked as a date of birth, as the share dialog shows it ("2 years, 3 months old"). */
    var ageText = ""
    /** True when the welcome post is not to be created after the pet is saved. */
    var skipPostCreation = false

    /**
     * Shows nothing when the host activity is not a BaseActivity, and also once the fragment is
     * detached.
     */
    fun showProgress(message: String) {
        (activity as? BaseActivity)?.showLoadingDialog(message)
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }

    /** Returns RESULT_OK to the screen that opened the pet form, and closes it. */
    fun finishWithResult() {
        // Both calls do nothing when the fragment is no longer attached to an activity.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
