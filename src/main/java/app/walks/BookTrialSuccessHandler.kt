/*
 * Handles a successful trial booking by closing the loading dialog, showing a short confirmation
 * toast and finishing the activity.
 */
package app.walks

import android.widget.Toast
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity
import com.torvavik.screens.dogWalking.db.BookATrialData

class BookTrialSuccessHandler(
    private val activity: PetDetailsDogWalkingTrialActivity
) : Function1<BookATrialData, Unit> {
    /**
     * The booked data itself is not read.
     */
    override fun invoke(data: BookATrialData) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, "Trial booked successfully", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
