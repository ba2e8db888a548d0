package app.feed2

import android.view.View
import app.binding.ActionCardBinding
import app.medical.GroomingDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import kotlin.jvm.internal.Ref

/**
 * The reminder set-up steps. Kind 3 skips the grooming date: the step goes on without one, as its
 * save button would. Built with the deworming step's sheets and dates (the second constructor), it
 * is that step's save: the deworming sheet closes and the grooming step opens with the dates so far.
 */
class SaveDewormingClickListener(
    private val target: Any,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int
) : View.OnClickListener {

    private var groomingStep: GroomingDialogClickListener? = null

    constructor(
        reminderActivity: ReminderActivity,
        vaccinationDialog: BottomSheetDialog,
        groomingDate: Ref.LongRef,
        vaccinationDate: Ref.LongRef,
        dewormingDate: Ref.LongRef,
        petId: String,
        vaccinationDialog1: BottomSheetDialog,
    ) : this(reminderActivity, null, vaccinationDialog1, 0) {
        groomingStep = GroomingDialogClickListener(
            reminderActivity, vaccinationDialog, groomingDate, vaccinationDate, dewormingDate, petId, vaccinationDialog1
        )
    }

    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                (payload as Ref.LongRef).element = 0L
                (extra as ActionCardBinding).actionButton.performClick()
            }
            else -> {
                (extra as BottomSheetDialog).dismiss()
                groomingStep?.onClick(view)
            }
        }
    }
}
