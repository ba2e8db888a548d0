/*
 * Click handler that removes one health record from the selected pet. It sends the remaining
 * records to updatePet as a JSON array under "healthRecords", then dismisses both dialogs.
 */
package app.home.ui

import android.app.AlertDialog
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew

class HealthRecordRemoveClickListener(val selectedPetDetails: NewPetModel, val data: String, val activity: HealthrecordsNew, val specialDialog2: AlertDialog, val specialDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If data isn't in the list, nothing is removed, but the update is still sent.
        selectedPetDetails.healthRecords.remove(data)
        val parentObject = JsonObject()
        val childArray = JsonArray()
        selectedPetDetails.healthRecords.forEach {
            childArray.add(it.toString())
        }
        parentObject.add("healthRecords", childArray)
        activity.viewModel.value.updatePet(
            parentObject,
            selectedPetDetails._id ?: "",
        )
        specialDialog2.dismiss()
        specialDialog.dismiss()
    }
}
