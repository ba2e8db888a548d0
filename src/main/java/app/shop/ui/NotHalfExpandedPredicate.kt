/*
 * Sheet-state check that returns false only for HalfExpanded, so a sheet using it cannot settle
 * half open.
 */
package app.shop.ui

import androidx.compose.material.ModalBottomSheetValue

object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
