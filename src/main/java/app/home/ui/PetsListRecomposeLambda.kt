/*
 * Re-runs PetsData.PetItem with the selected index, count, pet list, selection callback and flags
 * stored at construction. The incoming changed value is ignored, and the stored flags always get
 * their lowest bit set.
 */
package app.home.ui

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PetsListRecomposeLambda(val pets: PetsData, val selectedIndex: Int, val count: Int, val pets2: List<NewPetModel>, val onSelect: Function1<Int, Unit>, val flags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PetsData.PetItem(this.pets, this.selectedIndex, this.count, this.pets2, this.onSelect, composer, this.flags or 1)
    }
}
