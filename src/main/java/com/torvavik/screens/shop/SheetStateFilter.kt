package com.torvavik.screens.shop

import androidx.compose.material.ModalBottomSheetValue

// Rejects the half-expanded bottom sheet state
object SheetStateFilter : (Any?) -> Boolean
{

    // A non-ModalBottomSheetValue argument throws ClassCastException; every other sheet state
    // passes.
    override fun invoke(p1: Any?): Boolean
    {
        return p1 as ModalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
