/*
 * Stores the selected pet qualities on the trial activity whenever the selection callback fires,
 * replacing any earlier list.
 */
package app.walks

import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity
import callbacks2.SelectedItemsListener

class PetQualitiesListener(
    private val activity: PetDetailsDogWalkingTrialActivity
) : SelectedItemsListener {
    override fun onItemsSelected(petQualities: ArrayList<String>) {
        activity.petQualities = petQualities
    }
}
