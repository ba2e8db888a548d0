/*
 * Runs after a pet is saved. It refreshes the more-screen data, shows a success toast, logs an
 * analytics event with the form's values and prepares a welcome post. If an image was chosen, it
 * shows a share dialog that cannot be cancelled, and its buttons hand off to the share and skip
 * listeners. With no image, it reports success and closes the host activity at once.
 */
package app.onboarding2

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.bumptech.glide.Glide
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

    override fun invoke(user: NewUserModel) {
        val fragment = pet
        fragment.moreViewModel.refresh(false)
        if (fragment.activity != null) {
            fragment.activity?.showToast(
                message = fragment.getString(R.string.pet_added_success_msg),
                duration = Toast.LENGTH_SHORT,
                gravity = Gravity.BOTTOM,
            )
        }
        // The pet name is read from the text field and trimmed, and the birth date is formatted
        // only when it is set, so a missing dob is logged as null.
        viewModel.analyticsTracker().logEvent(
            eventName = "PetAdded",
            status = "Success",
            petName = fragment.binding.petnameOnboarding.text.toString().trim(),
            breed = fragment.onBoardingViewModel.selectedBreed?.name,
            gender = fragment.onBoardingViewModel.petGender,
            dob = fragment.onBoardingViewModel.dob?.let(::formatDayMonthYear),
        )
        val imUploaded = "Hello! \uD83D\uDC4B\uD83C\uDFFD \n\n${fragment.binding.petnameOnboarding.text} and I are new here. Drop a WOOF if you're a ${fragment.breedName} parent, too!\n"
        // Content and tag are set before the branch, so the post model is filled whether or not
        // the share dialog appears.
        fragment.postModel.content = imUploaded
        fragment.postModel.tags = arrayListOf("New Splooter")
        if (fragment.imageUri != null) {
            val sharepet_tofeed_dialogbinding = PetShareBaseBinding.inflate(
                LayoutInflater.from(fragment.requireContext())
            )
            Glide.with(fragment).load(fragment.imageUri!!.toString()).into(sharepet_tofeed_dialogbinding.petImage)
            sharepet_tofeed_dialogbinding.petName.text = fragment.binding.petnameOnboarding.text
            sharepet_tofeed_dialogbinding.readyToTorvavik.text = "Ready to torvavik!"
            sharepet_tofeed_dialogbinding.ageGender.text = fragment.defaultAgeGender
            // With setCancelable(false), the two buttons are the only way out of the dialog, and
            // both listeners receive this dialog instance.
            val alertDialog = AlertDialog.Builder(fragment.requireContext()).setCancelable(false).setView(sharepet_tofeed_dialogbinding.root).show()
            sharepet_tofeed_dialogbinding.shareButton.setOnClickListener(ShareClickListener(fragment, alertDialog, 2))
            sharepet_tofeed_dialogbinding.skipPosting.setOnClickListener(SkipShareClickListener(fragment, alertDialog))
        } else {
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }
}
