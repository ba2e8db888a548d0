/*
 * Predicate over bottom sheet values that rejects only HalfExpanded and accepts every other state.
 */
package app.walking.ui

object IsNotHalfExpandedPredicate : (androidx.compose.material.ModalBottomSheetValue) -> Boolean {

    override fun invoke(sheetValue: androidx.compose.material.ModalBottomSheetValue): Boolean {
        return sheetValue != androidx.compose.material.ModalBottomSheetValue.HalfExpanded
    }
}
