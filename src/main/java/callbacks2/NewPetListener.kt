/*
 * Callback that receives a NewPetModel when a pet is added.
 */
package callbacks2

import com.torvavik.model.user.NewPetModel

interface NewPetListener {
    fun onPetAdded(newPet: NewPetModel)
}
