package app.medical

import android.view.View
import app.binding.ActionCardBinding
import app.feed2.SaveDewormingClickListener
import app.util4.formatMonthDayYear
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import dd.ProfileClickListener
import kotlin.jvm.internal.Ref

/**
 * Opens the grooming step as a new bottom sheet. The dates are Ref.ObjectRef holders, so every
 * listener in the chain reads and writes the same values.
 */
class GroomingDialogClickListener(
    val activity: ReminderActivity,
    val vaccinationDialog: BottomSheetDialog,
    val groomingDate: Ref.ObjectRef<String?>,
    val vaccinationDate: Ref.ObjectRef<String?>,
    val dewormingDate: Ref.ObjectRef<String?>,
    val petId: String,
    val dewormingDialog: BottomSheetDialog
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            val dialog = BottomSheetDialog(this)
            ActionCardBinding.inflate(layoutInflater).run {
                // Falls back to "pet" when no entry in petList matches selectedPetId.
                titleHeader.text = "When was ${
                    petList.find { it.id == selectedPetId }?.name ?: "pet"
                }’s last grooming visit?"
                // Cancel acts on vaccinationDialog, not on the sheet created here.
                cancelFlow.setOnClickListener(
                    ProfileClickListener(
                        vaccinationDialog,
                        9
                    )
                )
                // Today's date is only displayed here. groomingDate is left unchanged until the
                // picker or skip writes it.
                val formattedDate = formatMonthDayYear(System.currentTimeMillis())
                tvDatePicker.text = formattedDate
                dialog.setContentView(rootLayout)
                dialog.show()
                tvDatePicker.setOnClickListener(
                    MultiActionClickListener(
                        this@apply, this@run, groomingDate, 1
                    )
                )
                txtSkip.setOnClickListener(
                    SaveDewormingClickListener(
                        this@apply, groomingDate,
                        this@run, 3
                    )
                )

                // Save gets all three date holders and all three sheets, including this one.
                actionBtn.setOnClickListener(
                    SaveReminderClickListener(
                        this@apply, vaccinationDate,
                        dewormingDate, groomingDate, petId, vaccinationDialog, dewormingDialog, dialog
                    )
                )
            }
        }

    }

}
