/*
 * Predicate that is true for every modal bottom sheet value except HalfExpanded, so Hidden and
 * Expanded both pass.
 */
package app.home.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
object IsNotHalfExpandedPredicate : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
