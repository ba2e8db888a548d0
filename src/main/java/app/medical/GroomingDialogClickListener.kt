package app.medical

import android.view.View
import android.widget.TextView
import com.app.sploot.R
import app.binding.ActionCardBinding
import app.feed2.SaveDewormingClickListener
import app.util4.formatMonthDayYear
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import listener.ProfileClickListener
import kotlin.jvm.internal.Ref

/**
 * Opens the grooming step as a new bottom sheet. The dates are Ref holders, so every listener in
 * the chain reads and writes the same values.
 */
class GroomingDialogClickListener(
    val activity: ReminderActivity,
    val vaccinationDialog: BottomSheetDialog,
    val groomingDate: Ref.LongRef,
    val vaccinationDate: Ref.LongRef,
    val dewormingDate: Ref.LongRef,
    val petId: String,
    val dewormingDialog: BottomSheetDialog
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            val dialog = BottomSheetDialog(this)
            ActionCardBinding.inflate(layoutInflater).run {
                // Falls back to "pet" when no entry in petList matches selectedPetId.
                // The binding keeps no field for the header; it is the layout's fourth view.
                rootLayout.requireViewById<TextView>(R.id.unused).text = "When was ${
                    petModels.find { it.id == selectedPetId }?.name ?: "pet"
                }’s last grooming visit?"
                // Cancel closes the sheet created here.
                iconView.setOnClickListener(
                    ProfileClickListener(
                        dialog,
                        9
                    )
                )
                // Today's date is only displayed here. groomingDate is left unchanged until the
                // picker or skip writes it.
                val formattedDate = formatMonthDayYear(System.currentTimeMillis())
                titleText.text = formattedDate
                dialog.setContentView(rootLayout)
                dialog.show()
                titleText.setOnClickListener(
                    MultiActionClickListener(
                        this@apply, this@run, groomingDate, 1
                    )
                )
                subtitleText.setOnClickListener(
                    SaveDewormingClickListener(
                        this@apply, groomingDate,
                        this@run, 3
                    )
                )

                // Save gets all three date holders and all three sheets, including this one.
                actionButton.setOnClickListener(
                    SaveReminderClickListener(
                        this@apply, vaccinationDate,
                        dewormingDate, groomingDate, petId, vaccinationDialog, dewormingDialog, dialog
                    )
                )
            }
        }

    }

}
