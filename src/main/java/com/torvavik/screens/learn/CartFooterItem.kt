package com.torvavik.screens.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * `CartFooterItem` is the content of a lazy list item.
 * It renders a header row with a "View Cart" action, followed by a horizontal list of products.
 *
 * @property buyRef A reference to the `SearchLearnActivity` object, which is used for rendering the cart footer item.
 * @property products A reference that holds the list of products.
 */
class CartFooterItem(private val buyRef: SearchLearnActivity, private val products: Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>) :
    @Composable (LazyItemScope) -> Unit {
    /**
     * Renders the cart footer item.
     *
     * @param bumpkin The scope of the lazy item.
     */
    @Composable
    override fun invoke(bumpkin: LazyItemScope) {
        // Header row with the title on the left and the cart action on the right, both centred
        // vertically.
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the action text, which pushes
            // "View Cart" to the end of the row.
            Text(
                text = "petnest products & services",
                modifier = Modifier.weight(1f).padding(start = 12.dp),
                color = AppColors.titleTextColor,
                fontSize = 17.sp,
                fontWeight = j3.b0_2.m,
                fontFamily = AppFonts.titleFontFamily
            )
            // clickable comes before padding, so the 12dp end padding is part of the tap area.
            Text(
                text = "View Cart",
                modifier = Modifier.clickable(onClick = ViewCartClickHandler(buyRef)).padding(end = 12.dp),
                color = AppColors.titleTextColor,
                fontSize = 13.sp,
                fontWeight = j3.b0_2.k,
                fontFamily = AppFonts.titleFontFamily
            )
        }
        // This list scrolls horizontally, so it can sit inside a vertical lazy list without being
        // measured in the same scroll direction.
        LazyRow(
            content = ProductRowContent(buyRef, products)
        )
    }
}
