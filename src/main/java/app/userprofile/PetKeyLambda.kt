/*
 * Turns a per-pet selector into an index-based lambda, since lazy-list item callbacks receive only
 * the item index.
 */
package app.userprofile

import com.torvavik.model.user.NewPetModel

class PetKeyLambda(
    private val pets: List<NewPetModel>,
    private val keySelector: (NewPetModel) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keySelector(pets[index])
}
