/*
 * Draws the payment section of the checkout list as a lazy-list item: a header picked from the
 * page state, then one clickable row for each payment method the activity holds. A tap passes that
 * method and pageState to the activity's onPaymentSelected, which may change the page and so the
 * header on the next recomposition. Cash on delivery, id 4, depends on the view model's coins.
 * Unless coins is exactly 0, including when it is null, that row is dimmed, can't be clicked,
 * shows no ripple and is followed by a notice box.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import theme.AppColors
import app.design.fonts.AppFonts
import ui.AppDivider

/**
 * rowScope comes from an enclosing Row and is used only to give the header a weight. pageState
 * holds the page key that selects the header and is handed on with each selection.
 */
class PaymentMethodsItem(val rowScope: RowScope, val pageState: MutableState<String>, val checkoutActivity: CheckoutActivity):Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Draws only when the changed flags or a non-skipping composer call for it. Otherwise the
        // whole group is skipped and the earlier output stays.
        if ((p3 and 81) != 16 || !p2.skipping) {
            // Known page keys each map to their own title; for example "netbanking" gives "Select
            // bank". Any other string falls back to "Add payment method".
            val header = when(pageState.value){
                "addCard" ->
                    "Add new card"
                "addUPI" ->
                    "Add new UPI ID"
                "netbanking" ->
                    "Select bank"
                "main" ->
                    "Available payment methods"
                else -> {
                    "Add payment method"
                }
            }

            Text(
                text = header,
                modifier = with(rowScope) { Modifier.weight(1f, true) }
                    .padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 26.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            ) {
                // Rows follow the order of paymentMethods, which is read again on each
                // recomposition.
                checkoutActivity.paymentMethods.forEach {
                    // Cash on delivery (id 4) can only be picked while no coins are applied
                    val enabled = if (it.id == 4){
                        val coins = checkoutActivity.checkoutViewModel.coins
                        if (coins != null) {
                            coins == 0
                        }else{
                            false
                        }
                    }else{
                        true
                    }
                    // This uses the same test as enabled, because coins != 0 is also true for
                    // null. The ripple is therefore dropped exactly when the row is disabled.
                    val indication = if (it.id == 4 && checkoutActivity.checkoutViewModel.coins != 0) {
                        null
                    } else {
                        LocalIndication.current
                    }
                    // The interaction source is remembered, so it survives recomposition. The
                    // click goes to the activity together with pageState, so the handler can
                    // switch pages.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = indication,
                                enabled = enabled,
                                onClick = {
                                    checkoutActivity.onPaymentSelected(it, pageState)
                                }
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .then(
                                if (it.id == 4 && checkoutActivity.checkoutViewModel.coins != 0) {
                                    // Half opacity marks the disabled cash-on-delivery row under
                                    // the same coins rule.
                                    Modifier.graphicsLayer(alpha = 0.5f)
                                } else {
                                    Modifier
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ids 1, 2 and 3 each have their own drawable. Every other id gets ic_cod,
                        // not just 4.
                        val res = when(it.id){
                            1 -> R.drawable.jp_new_upi
                            2 -> R.drawable.ic_card
                            3 -> R.drawable.net_banking_icon
                            else ->R.drawable.ic_cod
                        }
                        // The model is a drawable resource id, so Coil loads a local resource
                        // rather than a URL.
                        AsyncImage(
                            model = res,
                            contentDescription = "",
                            modifier = Modifier.size(30.dp),
                            contentScale = ContentScale.Crop
                        )
                        // The weight lets the title and description fill the space between the two
                        // icons, which pushes the arrow to the row's end.
                        Column(modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f, true)) {
                            Text(
                                text = it.title,
                                color = AppColors.primaryText,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.sansFamily
                            )
                            Text(
                                text = it.desc,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.sansFamily
                            )
                        }

                        AsyncImage(
                            model = R.drawable.ic_right_arrow_black,
                            contentDescription = "",
                            modifier = Modifier.size(22.dp)
                        )
                    }
                    // The notice sits below the cash-on-delivery row, outside its clickable area,
                    // and appears only while coins blocks that method.
                    if(it.id == 4)
                    {
                        if(checkoutActivity.checkoutViewModel.coins!=0)
                        {
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                                    .fillMaxWidth()
                            ) {
                                // The canvas fills the Box through matchParentSize and draws with
                                // CodNoticeDraw beneath the row that follows.
                                Canvas(modifier = Modifier.matchParentSize(), onDraw = CodNoticeDraw)
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(MaterialTheme.colorScheme.surface)
                                        .padding(horizontal = 16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AsyncImage(
                                        model = R.drawable.info_icon,
                                        contentDescription = "",
                                        modifier = Modifier.size(24.dp)
                                    )
                                    // This is plain text, so the row stays informational and no
                                    // action is attached.
                                    Text(
                                        text = "COD is not available with torvavik coins",
                                        modifier = Modifier
                                            .padding(vertical = 8.dp)
                                            .padding(start = 10.dp)
                                            .weight(1f, true),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AppFonts.sansFamily
                                    )
                                }
                            }
                        }

                    }
                    // This compares an id with the list size. With methods numbered 1 to 4, every
                    // row except id 4 gets a divider beneath it.
                    if(it.id!=checkoutActivity.paymentMethods.size) {
                        AppDivider(modifier = Modifier.fillMaxWidth())
                    }
                }

            }

        } else {
            // When nothing needs drawing, the header and all method rows are skipped together.
            p2.skipToGroupEnd()
        }
    }



}
