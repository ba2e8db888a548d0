/*
 * Handles a tap on a pet row. It flips isSelected on the previously selected pet and on the tapped
 * one, moves the adapter's selectedIndex to the tapped position, refreshes both rows and reports
 * the pet's id to the adapter's listener.
 */
package app.home.ui

import android.view.View
import com.torvavik.model.user.NewPetModel
import app.medical.PetSelectAdapter

class PetSelectClickListener(
    private val owner: PetSelectAdapter,
    private val holder: PetSelectAdapter.PetViewHolder,
    private val pet: NewPetModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Deselect the previously selected pet
        owner.pets[owner.selectedIndex].isSelected = !owner.pets[owner.selectedIndex].isSelected
        owner.notifyItemChanged(owner.selectedIndex)
        // Select the new pet
        owner.pets[holder.bindingAdapterPosition].isSelected = !owner.pets[holder.bindingAdapterPosition].isSelected
        owner.selectedIndex = holder.bindingAdapterPosition
        owner.notifyItemChanged(holder.bindingAdapterPosition)
        // Update the selected pet ID
        owner.petSelectListener.onPetSelected(pet.id)
    }
}
