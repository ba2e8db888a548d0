/*
 * Runs after a pet is saved. It clears the more-screen loading state, shows a success toast, and
 * tracks a PetAdded event with the selected breed, gender, birth date and trimmed name. It also
 * fills createPostModel with an introduction post and a tag. If an image was picked, it shows a
 * non-cancelable share dialog whose two buttons get listeners holding the activity and dialog.
 * Otherwise it sets the result and moves on to LocationOnboardingActivity.
 */
package app.onboarding.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import app.binding.PetShareBaseBinding
import app.chat.ui.ReceiverVideoClickListener
import app.feed2.VideoPlayClickListener
import app.util4.formatDayMonthYear
import app.util4.showToast
import com.app.sploot.R
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.onboarding.LocationOnboardingActivity
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class PetAddedHandler constructor(
    private val activity: OnlyPetFormActivity,
    private val viewModel: OnBoardingViewModel
) :
    ((NewUserModel) -> Unit) {
    override fun invoke(user: NewUserModel) {
        (activity.moreViewModel.value as MoreViewModel).setLoading(false)
        activity.showToast(
            activity.getString(R.string.pet_added_success_msg), 0, 80
        )
        // The birth date is formatted only when birthTimestamp is set, otherwise null is tracked;
        // the pet name comes from noteField, trimmed.
        viewModel.analyticsTracker()
            .track(
                "PetAdded",
                status = "Success",
                breed = activity.onBoardingViewModel.selectedBreed?.name,
                gender = activity.onBoardingViewModel.gender,
                dateOfBirth = activity.onBoardingViewModel.birthTimestamp?.let { formatDayMonthYear(it) },
                petName = activity.binding.noteField.text.toString().trim()
            )
        val builder = StringBuilder()
        builder.append("Hello! \uD83D\uDC4B\uD83C\uDFFD \n\n")
            .append(activity.binding.noteField.text)
            .append(" and I are new here. Drop a WOOF if you're a ")
        activity.createPostModel.content =
            builder.append(activity.breedName).append(" parent, too!\n").toString()
        activity.createPostModel.tags = arrayListOf("New Splooter")
        // On this path the return skips setResult, navigation and finish.
        if (activity.selectedImageUri != null) {
            val sharepet_tofeed_dialogbinding =
                PetShareBaseBinding.inflate(LayoutInflater.from(activity))
            Glide.with(activity).load(activity.selectedImageUri!!.toString())
                .into(sharepet_tofeed_dialogbinding.petImage)
            sharepet_tofeed_dialogbinding.petName.setText(activity.binding.noteField.text)
            sharepet_tofeed_dialogbinding.readyToTorvavik.text = "Ready to torvavik!"
            sharepet_tofeed_dialogbinding.ageGender.text = activity.petAgeGender
            val dialog = AlertDialog.Builder(activity).setCancelable(
                false
            )
                .setView(sharepet_tofeed_dialogbinding.root)
                .show()
            sharepet_tofeed_dialogbinding.shareButton.setOnClickListener(
                ReceiverVideoClickListener(
                    activity,
                    dialog,
                    2
                )
            )
            sharepet_tofeed_dialogbinding.skipPosting.setOnClickListener(
                VideoPlayClickListener(
                    activity,
                    dialog,
                    3
                )
            )
            return
        }
        // -1 is the platform's RESULT_OK; finish runs after starting the next screen, so the form
        // leaves the back stack.
        activity.setResult(-1)
        activity.startActivity(
            Intent(
                activity,
                LocationOnboardingActivity::class.java
            )
        )
        activity.finish()
    }
}
