/*
 * Handles a click on a pet's checkbox. It flips the pet's selection, redraws that row, then passes
 * the pet to the adapter's listener.
 */
package app.walks

import android.view.View
import com.torvavik.model.user.NewPetModel

class PetSelectListener(
    private val newPetModel: NewPetModel,
    private val petForWalkAdapter: PetForWalkAdapter,
    private val position: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        newPetModel.isSelected = !newPetModel.isSelected
        petForWalkAdapter.notifyItemChanged(position)
        // The listener is called for both selecting and deselecting, so it must check isSelected.
        petForWalkAdapter.listener.onPetAdded(newPetModel)
    }
}
