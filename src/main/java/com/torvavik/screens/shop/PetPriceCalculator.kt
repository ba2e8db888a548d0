package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import com.torvavik.model.user.NewPetModel

class PetPriceCalculator(
    private val pets: Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    private val petPrice: MutableState<Double>,
    private val petCount: MutableState<Int>,
) : () -> Double {
    //  Unit price times count, multiplied by the number of selected pets (at least one).
    override fun invoke(): Double {
        val base = Cart.getPetUnitPrice(petPrice) * Cart.getPetCount(petCount)
        // An empty selection counts as one pet. Example: 12.5 × 2 = 25.0; with 3 pets this gives
        // 75.0, and with none 25.0.
        return base * if (pets.element.size == 0) 1 else pets.element.size
    }
}
