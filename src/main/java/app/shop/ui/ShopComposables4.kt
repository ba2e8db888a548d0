/*
 * Groups four shared composable lambdas in one object. Each property points at the matching
 * top-level content value.
 */
package app.shop.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ShopComposables4 {
    val modalBottomSheetLambda: @Composable ColumnScope.() -> Unit = ModalBottomSheetContent
    val cartIconLambda: @Composable () -> Unit = CartIconContent
    val searchBarLambda: @Composable () -> Unit = SearchBarContent
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = SpacerItemContent
}
