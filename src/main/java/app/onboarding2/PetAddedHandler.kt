package app.onboarding2

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.compose.material3.k7_2
import app.util4.formatDayMonthYear
import app.util4.showToast
import app.binding.PetShareBaseBinding
import com.app.sploot.R
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import actions.ShareClickListener

class PetAddedHandler(
    private val pet: OnboardingDetailsPet,
    private val viewModel: OnBoardingViewModel,
) : (NewUserModel) -> Unit {

    /**
     * Runs once the pet is saved. It refreshes the more screen, logs the event and prepares the
     * welcome post, then either offers sharing or finishes.
     */
    override fun invoke(user: NewUserModel) {
        val fragment = pet
        (fragment.moreViewModel.value as MoreViewModel).refresh(false)
        if (fragment.activity != null) {
            fragment.activity?.showToast(
                message = fragment.getString(R.string.pet_added_success_msg),
                length = Toast.LENGTH_SHORT,
                gravity = Gravity.BOTTOM,
            )
        }
        viewModel.analyticsTracker().logEvent(
            eventName = "PetAdded",
            status = "Success",
            petName = fragment.binding().petNameInput.text.toString().trim(),
            breed = fragment.petDetails().breed?.name,
            gender = fragment.petDetails().gender,
            dob = fragment.petDetails().dateOfBirth?.formatDayMonthYear(),
        )
        // The post text embeds the entered pet name and the breed name.
        val imUploaded = "Hello! \uD83D\uDC4B\uD83C\uDFFD \n\n${fragment.binding().petNameInput.text} and I are new here. Drop a WOOF if you're a ${fragment.breedName} parent, too!\n"
        fragment.createPostModel.content = imUploaded
        fragment.createPostModel.tags = listOf("New Splooter")
        // Sharing needs the picked image. Without one, the activity returns RESULT_OK and closes
        // at once.
        if (fragment.petImageUri != null) {
            val sharepet_tofeed_dialogbinding = PetShareBaseBinding.inflate(
                LayoutInflater.from(fragment.requireContext())
            )
            k7_2.v(sharepet_tofeed_dialogbinding.petImgToshare, fragment.petImageUri!!.toString())
            sharepet_tofeed_dialogbinding.petName.text = fragment.binding().petNameInput.text
            sharepet_tofeed_dialogbinding.readyToTorvavik.text = "Ready to torvavik!"
            sharepet_tofeed_dialogbinding.ageGender.text = fragment.ageGenderText
            // The dialog is not cancelable, so it can only be left through the share or skip
            // buttons.
            val alertDialog = AlertDialog.Builder(fragment.requireContext()).setCancelable(false).setView(sharepet_tofeed_dialogbinding.root).show()
            sharepet_tofeed_dialogbinding.shareButton.setOnClickListener(ShareClickListener(fragment, alertDialog, 2))
            sharepet_tofeed_dialogbinding.skipPosting.setOnClickListener(SkipShareClickListener(fragment, alertDialog))
        } else {
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }
}
