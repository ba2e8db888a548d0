package jallerio

import android.content.Intent
import android.view.View
import com.torvavik.screens.onboarding.ui.BreedSelectActivity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

/** Request code of the pet form's photo pick; the form takes every picked photo alike. */
private const val PET_PHOTO_REQUEST = 1001

/** The add-photo icon of the pet form opens the photo picker. */
class AddImageClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.launchPicker(PET_PHOTO_REQUEST)
}

/** Tapping the pet's photo picks another one. */
class PetImageClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.launchPicker(PET_PHOTO_REQUEST)
}

/** The change-photo icon, shown once a photo is picked, picks another one. */
class ChangeImageClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.launchPicker(PET_PHOTO_REQUEST)
}

/** Picks "Male" as the pet's gender. */
class MaleClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = selectGender(fragment, "Male")
}

/** Picks "Female" as the pet's gender. */
class FemaleClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = selectGender(fragment, "Female")
}

private fun selectGender(fragment: OnboardingDetailsPet, gender: String) {
    fragment.gender = gender
    fragment.genderSelected = true
    fragment.onBoardingViewModel.petGender = gender
    fragment.binding.maleBtn.isSelected = gender == "Male"
    fragment.binding.femaleBtn.isSelected = gender == "Female"
    fragment.updateProgress()
}

/** The breed field opens the breed list; the pick comes back to breedPickerLauncher. */
class BreedClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.requireContext(), BreedSelectActivity::class.java)
        intent.putExtra("breed_model", fragment.breeds)
        fragment.breedPickerLauncher.launch(intent)
    }
}

/**
 * Submit: with a picked photo not yet uploaded, asks for an upload URL first (the upload then
 * submits the pet); otherwise submits the pet at once.
 */
class SubmitClickListener(private val fragment: OnboardingDetailsPet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.imageUri != null && !fragment.imageUploaded) {
            fragment.showProgress("Uploading media")
            fragment.feedViewModel.fetchPreSignedUrl()
        } else {
            fragment.submitPet()
        }
    }
}
