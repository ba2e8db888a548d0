package app.walks

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.SelectPetSelfWalk
import callbacks2.NewPetListener

class PetsChangeListener(private val walk: SelectPetSelfWalk) : NewPetListener {
    /**
     * pets is unused; walk.pets decides, and an empty list disables the button.
     */
    override fun onPetAdded(pets: NewPetModel) {
        val binding = walk.binding
        // Enabled only while at least one pet is selected
        binding.actionButton.setEnabled(walk.pets.any { it.isSelected })
    }
}
