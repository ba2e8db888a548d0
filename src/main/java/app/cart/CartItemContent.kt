/*
 * Adds one card-style row per item price to a lazy list, showing the item's image, its selling
 * price with an optional struck-through original price, its title and a cart control. Each row
 * keeps its own quantity in remembered state, which is filled by counting matching entries in
 * cartActions.cartItems. Every click first changes that local quantity and then passes the new
 * value to cartActions.updateCart, together with the shared scope, category and item. Which
 * control appears depends on the quantity and on whether the category's productType is "GROOMING".
 */
package app.cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import kotlinx.coroutines.CoroutineScope
import shop.model.ItemPrice
import shop.model.ShopProductsModel
import app.design.fonts.AppFonts.sansFamily
import app.design.fonts.Gray

/**
 * This is an extension on LazyListScope, so it must be called from inside a lazy list's content
 * block, where it adds items to that list rather than drawing anything itself.
 */
fun LazyListScope.cartItemContent(
    items: List<ItemPrice>,
    category: ShopProductsModel,
    cartActions: ProductVariantsBottomSheet,
    scope: CoroutineScope
) {
    // Each price in the list becomes a separate item, and the remembered state below belongs to
    // that one row.
    items(items) { product ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each row starts at 0, so its first frame shows the Add button until the effect
                // below has counted the cart.
                var quantity by remember { mutableIntStateOf(0) }

                // The effect is keyed on quantity, so it runs on first composition and again after
                // every click changes quantity, each time replacing the local value with a fresh
                // count from cartItems.
                LaunchedEffect(quantity) {
                    // The count is the number of cart entries whose variantId matches this item's
                    // itemId, with both sides converted to Int; for example, three entries with
                    // variantId 42 give a quantity of 3 for itemId 42.
                    quantity = cartActions.cartItems.count {
                        // If both ids are null the comparison is null == null, which is true, so
                        // those entries are counted too.
                        it.variantId?.toInt() == product.itemId?.toInt()
                    }
                }

                // The image linked to this variant, or the product's first image when the variant's id is 0.
                val imageUrl = if (product.imageId != 0L) {
                    // This is null when images is null or when no image has the matching id, so
                    // imageUrl can be null on either branch.
                    category.images?.firstOrNull { it.id == product.imageId }?.src
                } else {
                    category.images?.firstOrNull()?.src
                }

                // A fixed 100dp square, cropped so the image fills it.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "",
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Crop
                )

                // A weight of 1f gives the text column whatever width is left between the image
                // and the cart control.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 10.dp)
                ) {
                    Row {
                        Text(
                            text = "\u20b9${product.price?.toDouble()?.toInt()}",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = sansFamily
                        )

                        // Both values are parsed as Float only for the comparison below; the
                        // display text uses its own Double conversion.
                        val mrp = product.mrp?.toFloat()
                        val price = product.price?.toFloat()
                        // The original price is shown struck through only when it is above the selling price.
                        if (mrp != null && price != null && mrp > price) {
                            // For example, an mrp of 799 with a price of 499 shows ₹499 followed
                            // by a struck-through ₹799.
                            Text(
                                text = "\u20b9${product.mrp?.toDouble()?.toInt()}",
                                modifier = Modifier.padding(start = 5.dp),
                                color = MaterialTheme.colorScheme.outline,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = sansFamily,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                    }

                    // The title appears in Gray on a second line below the prices.
                    Text(
                        text = product.title.toString(),
                        color = Gray,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = sansFamily
                    )
                }

                // The branches are chosen in this order: quantity 0 shows Add; a nonzero quantity
                // where productType equals exactly "GROOMING" (case-sensitive) shows Remove; any
                // other nonzero quantity shows the minus/count/plus stepper.
                if (quantity == 0) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .border(BorderStroke(1.dp, Gray), RoundedCornerShape(12.dp))
                            .clickable {
                                // The increment happens before the call, so updateCart receives 1
                                // rather than 0.
                                quantity += 1
                                cartActions.updateCart(scope, category, product, quantity)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Add",
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                            color = Gray,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = sansFamily
                        )
                    }
                } else if (category.productType == "GROOMING") {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .border(BorderStroke(1.dp, Gray), RoundedCornerShape(12.dp))
                            .clickable {
                                // Remove always sends 0, whatever the count was, and the row then
                                // falls back to the Add button.
                                quantity = 0
                                cartActions.updateCart(scope, category, product, quantity)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Remove",
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                            color = Gray,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = sansFamily
                        )
                    }
                } else {
                    // Padding is applied before background and border, so the spacing sits outside
                    // the bordered pill.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10.dp))
                            .clip(RoundedCornerShape(10.dp))
                            .border(1.dp, Gray, RoundedCornerShape(10.dp))
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.minusicon),
                                contentDescription = "Remove cart icon",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(5.dp)
                                    .clickable {
                                        // Going down from 1 sends 0 to updateCart and switches the
                                        // row back to the Add button; from 3, it sends 2.
                                        quantity -= 1
                                        cartActions.updateCart(scope, category, product, quantity)
                                    },
                                tint = Gray
                            )

                            // Shows the row's local quantity, which the relaunched effect may
                            // replace with the cart count.
                            Text(
                                text = quantity.toString(),
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp),
                                color = Gray,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = sansFamily
                            )

                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = "Add cart icon",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(5.dp)
                                    .clickable {
                                        // As with minus, local state changes first, so going up
                                        // from 2 sends 3 to updateCart.
                                        quantity += 1
                                        cartActions.updateCart(scope, category, product, quantity)
                                    },
                                tint = Gray
                            )
                        }
                    }
                }
            }
        }
    }
}
