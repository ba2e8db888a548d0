/*
 * Renders all saved payment methods as rows inside one rounded surface card, each with an icon
 * chosen from its type and brand or app, a label and a Remove action. Tapping a row writes that
 * method into selectedMethod. Tapping Remove writes it into removeTarget and then sets removing to
 * true, so the removal itself happens wherever those states are observed. Because the
 * SnapshotStateList is iterated during composition, edits to it recompose this card.
 */
package app.shop.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import kotlin.jvm.internal.Ref
import theme.AppColors
import app.design.fonts.AppFonts

class SavedPaymentMethodsItemContent(
    private val methodsList: Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>,
    private val selectedMethod: MutableState<SavedPaymentMethodsModel>,
    private val activity: SavedPaymentMethodsActivity,
    private val removing: MutableState<Boolean>,
    private val removeTarget: MutableState<SavedPaymentMethodsModel>,
) {
    /**
     * Every row is drawn inside this single call, so the lazy list sees the whole card as one item
     * and composes all methods together.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
            // Padding comes before background, so the 16 dp side gaps and the 12 dp top gap fall
            // outside the rounded surface.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
            ) {
                // Each method gets its own inner Column padded 16 dp horizontally and 8 dp
                // vertically; an empty list leaves the card with no rows.
                methodsList.element.forEach { savedMethod ->
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // This only writes selectedMethod; nothing in the row reads it
                                    // back.
                                    selectedMethod.value = savedMethod
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Icon rules: CARD maps cardBrand to a card image, UPI matches
                            // vpaAppAndroid by case-insensitive substring, and every other
                            // paymentMethod gets the default bank image; for example, a
                            // vpaAppAndroid of "Google Pay" picks google_pay.
                            AsyncImage(
                                model = when (savedMethod.paymentMethod) {
                                    "CARD" -> {
                                        // Brand matching is exact and case-sensitive, so a
                                        // lower-case "visa" falls through to the Mastercard image
                                        // like any unknown brand.
                                        when (savedMethod.cardBrand) {
                                            "MASTERCARD" -> {
                                                R.drawable.card_type_mastercard
                                            }

                                            "AMEX" -> {
                                                R.drawable.card_type_amex
                                            }

                                            "VISA" -> R.drawable.card_type_visa
                                            "RUPAY" -> R.drawable.card_type_rupay
                                            else -> R.drawable.card_type_mastercard
                                        }
                                    }

                                    "UPI" -> {
                                        // Checks run top to bottom and the first match wins, so a
                                        // value containing both "google" and "phone" gets
                                        // google_pay; no match gives the generic UPI icon.
                                        when {
                                            savedMethod.vpaAppAndroid.contains("google", true) -> {
                                                R.drawable.google_pay
                                            }

                                            savedMethod.vpaAppAndroid.contains("phone", true) -> {
                                                R.drawable.phonepe
                                            }

                                            savedMethod.vpaAppAndroid.contains("cred", true) -> {
                                                R.drawable.cred
                                            }

                                            savedMethod.vpaAppAndroid.contains("amazon", true) -> {
                                                R.drawable.ic_amazonpay
                                            }

                                            savedMethod.vpaAppAndroid.contains("paytm", true) -> {
                                                R.drawable.paytm
                                            }

                                            else -> R.drawable.jp_new_upi
                                        }
                                    }

                                    else -> R.drawable.jp_default_bank
                                },
                                contentDescription = "",
                                modifier = Modifier
                                    .size(30.dp),
                                contentScale = ContentScale.Crop,
                            )

                            // Label rules, checked in order: UPI shows vpaId when it is non-blank,
                            // otherwise vpaAppAndroid when that is non-blank; NB shows bankCode;
                            // CARD shows the nickname or issuer plus the last four digits.
                            // Anything else, including UPI with both fields blank, shows an empty
                            // label, and weight(1f) gives the label the space left between the
                            // icon and Remove.
                            Text(
                                text = when {
                                    savedMethod.paymentMethod == "UPI" &&
                                            !savedMethod.vpaId.isBlank() -> {
                                        savedMethod.vpaId
                                    }

                                    savedMethod.paymentMethod == "UPI" &&
                                            savedMethod.vpaAppAndroid.isBlank().not() -> {
                                        savedMethod.vpaAppAndroid
                                    }

                                    savedMethod.paymentMethod == "NB" -> {
                                        // Underscores become spaces, so "ABC_DEF" is shown as "ABC
                                        // DEF".
                                        savedMethod.bankCode.replace("_", " ")
                                    }

                                    savedMethod.paymentMethod == "CARD" -> {
                                        if (!savedMethod.cardNickname.isBlank()) {
                                            // With nickname "Travel" and cardNumber
                                            // "4111111111111234" this gives "Travel | **** 1234";
                                            // takeLast(4) returns the whole number when it has
                                            // fewer than four characters.
                                            savedMethod.cardNickname + " | **** " + savedMethod.cardNumber.takeLast(4)
                                        } else {
                                            // The issuer takes the nickname's place, so a blank
                                            // issuer leaves the label starting with " | **** ".
                                            savedMethod.cardIssuer + " | **** " + savedMethod.cardNumber.takeLast(4)
                                        }
                                    }

                                    else -> {
                                        ""
                                    }
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 10.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = AppFonts.sansFamily,
                            )
                            Text(
                                "Remove",
                                modifier = Modifier.clickable {
                                    // The target is set before removing turns true, so anything
                                    // reacting to removing already finds the right method in
                                    // removeTarget.
                                    removeTarget.value = savedMethod
                                    removing.value = true
                                },
                                color = AppColors.removeText,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = AppFonts.sansFamily,
                            )
                        }
                    }
                }
            }
    }
}
