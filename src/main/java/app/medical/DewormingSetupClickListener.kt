/*
 * Builds and shows a bottom sheet that asks when the selected pet was last dewormed. Each click
 * inflates a fresh layout and looks up its required child views one at a time. The views are then
 * wrapped in ButtonRowBinding3, and the date-picker, skip and save listeners are attached. All
 * three listeners receive the same dewormingDate holder. The grooming and vaccination holders,
 * petId and the outer dialog are only handed on to the save listener. If a view is missing, an
 * exception names the first ID that failed.
 */
package app.medical

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonRowBinding3
import app.feed2.OpenDatePickerClickListener
import app.feed2.SkipDewormingClickListener
import app.feed2.SaveDewormingClickListener
import app.util4.formatMonthDayYear
import androidx.viewbinding.ViewBindings
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import kotlin.jvm.internal.Ref

/**
 * The Ref.LongRef parameters are mutable holders, so every listener given the same holder reads
 * and writes one shared element.
 */
class DewormingSetupClickListener(
    val reminderActivity: ReminderActivity,
    val vaccinationDialog: BottomSheetDialog,
    val dewormingDate: Ref.LongRef,
    val groomingDate: Ref.LongRef,
    val vaccinationDate: Ref.LongRef,
    val petId: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A new sheet is created on every click and is kept separate from the vaccinationDialog
        // passed in.
        val vaccineBottomSheet = BottomSheetDialog(reminderActivity)
        // With a null parent and attachToRoot false, no parent layout params are applied; the
        // sheet becomes the parent at setContentView.
        val rootView = reminderActivity.layoutInflater.inflate(R.layout.setup_mock_deworming, null, false)
        // Every view of the layout must be present; the first missing one is reported below
        var missingId = R.id.actionBtn
        val actionButton = ViewBindings.findChildViewById(rootView, R.id.actionBtn) as AppCompatButton?
        if (actionButton != null) {
            missingId = R.id.cancelFlow
            val cancelFlow = ViewBindings.findChildViewById(rootView, R.id.cancelFlow) as ImageView?
            if (cancelFlow != null) {
                missingId = R.id.headerDivider
                // headerDivider, helpCard and mainHeader are only checked for presence and are not
                // passed into the binding.
                if (ViewBindings.findChildViewById<View>(rootView, R.id.headerDivider) != null) {
                    missingId = R.id.helpCard
                    if ((ViewBindings.findChildViewById(rootView, R.id.helpCard) as TextView?) != null) {
                        missingId = R.id.mainHeader
                        if ((ViewBindings.findChildViewById(rootView, R.id.mainHeader) as TextView?) != null) {
                            missingId = R.id.titleHeader
                            val titleHeader = ViewBindings.findChildViewById(rootView, R.id.titleHeader) as TextView?
                            if (titleHeader != null) {
                                missingId = R.id.tv_date_picker
                                val datePicker = ViewBindings.findChildViewById(rootView, R.id.tv_date_picker) as TextView?
                                if (datePicker != null) {
                                    missingId = R.id.txt_skip
                                    val skip = ViewBindings.findChildViewById(rootView, R.id.txt_skip) as TextView?
                                    if (skip != null) {
                                        val binding = ButtonRowBinding3(
                                            rootView as ConstraintLayout,
                                            actionButton,
                                            cancelFlow,
                                            titleHeader,
                                            datePicker,
                                            skip
                                        )
                                        // The name is looked up by selectedPetId rather than the
                                        // petId parameter, falling back to "pet" when no pet
                                        // matches or the name is null; for a pet named Bella this
                                        // reads "When was Bella’s last deworming?".
                                        titleHeader.text = "When was ${reminderActivity.petModels.find { it.id == reminderActivity.selectedPetId }?.name ?: "pet"}’s last deworming?"
                                        binding.iconImage.setOnClickListener { vaccineBottomSheet.dismiss() }
                                        // The date text starts at today's date, but dewormingDate
                                        // itself is not written here.
                                        binding.titleText.text =
                                            formatMonthDayYear(System.currentTimeMillis())
                                        // The content must be set before show() so the sheet opens
                                        // with this layout.
                                        vaccineBottomSheet.setContentView(binding.rootLayout)
                                        vaccineBottomSheet.show()
                                        binding.titleText.setOnClickListener(
                                            OpenDatePickerClickListener(reminderActivity, binding, dewormingDate, 1)
                                        )
                                        binding.subtitleText.setOnClickListener(SkipDewormingClickListener(reminderActivity, dewormingDate, binding, 1))
                                        // The save listener gets both the outer vaccinationDialog
                                        // and this new sheet (as vaccinationDialog1).
                                        binding.actionButton.setOnClickListener(
                                            SaveDewormingClickListener(
                                                reminderActivity = reminderActivity,
                                                vaccinationDialog = vaccinationDialog,
                                                groomingDate = groomingDate,
                                                vaccinationDate = vaccinationDate,
                                                dewormingDate = dewormingDate,
                                                petId = petId,
                                                vaccinationDialog1 = vaccineBottomSheet,
                                            )
                                        )
                                        // Returning here skips the exception for a fully bound
                                        // layout.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID whose lookup failed, e.g. R.id.txt_skip when only the skip view
        // is absent; getResourceName renders it in the package:type/entry form.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
