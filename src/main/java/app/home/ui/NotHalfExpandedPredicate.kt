/*
 * Accepts every bottom sheet value except HalfExpanded, which is the only one it rejects.
 */
package app.home.ui

import androidx.compose.material.ModalBottomSheetValue

class NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(v: ModalBottomSheetValue): Boolean = v != ModalBottomSheetValue.HalfExpanded
}
