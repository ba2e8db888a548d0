/*
 * Lazy-list item content that shows a "Preferred payment" heading above a rounded box listing each
 * saved payment method from the shared reference. Each row draws an icon, a label and a radio
 * button. Tapping the row or the radio button writes that method into the shared selected state.
 * Rows are matched against the selection by id, so only the selected row composes the Pay now
 * button. The same CVV state goes to both the pay action and the CVV field, and nothing here
 * resets it, so typed digits remain when the selection moves to another card.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.microsoft.clarity.modifiers.clarityMask
import components.PrimaryButton
import kotlin.jvm.internal.Ref
import theme.accentColor
import theme.appFontFamily

/**
 * The column scope only supplies the heading's weight modifier. The method list is read through
 * the reference's element each time this content composes. The activity provides UPI app icons and
 * receives the pay action.
 */
class SavedPaymentMethodsItem(
    val columnScope: ColumnScope,
    val savedPaymentMethods: Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>,
    val selected: MutableState<SavedPaymentMethodsModel>,
    val activity: CheckoutActivity,
    val cvv: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The weight comes from the enclosing column scope rather than the lazy item scope, so
        // with fill set to true the heading takes that column's remaining height.
        Text(
            text = "Preferred payment",
            modifier = with(columnScope) { Modifier.weight(1f, true) }
                .padding(16.dp),
            color = MaterialTheme.colorScheme.i(),
            fontSize = 19.sp,
            fontWeight = FontWeight.n,
            fontFamily = appFontFamily
        )
        // Shared rounded background; each saved method gets its own padded column inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(MaterialTheme.colorScheme.s(), RoundedCornerShape(12.dp))
        ) {
            // Iterates the current snapshot list; an empty list produces no rows, only the heading
            // and the empty box.
            savedPaymentMethods.element.forEach {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Stores the whole model. Rows are compared by id, so a different
                            // object with the same id still counts as selected.
                            selected.value = it
                        },
                        verticalAlignment = Alignment.CenterVertically) {
                        // Icon of the payment method, by card brand or UPI app
                        val icon = when (it.paymentMethod) {
                            "CARD" -> when (it.cardBrand) {
                                "MASTERCARD" -> R.drawable.card_type_master
                                "AMEX" -> R.drawable.card_type_americanexp
                                "VISA" -> R.drawable.card_type_visa
                                "RUPAY" -> R.drawable.card_type_rupay
                                else -> R.drawable.card_type_master
                            }
                            "UPI" -> activity.getUpiAppIcon(it.vpaAppAndroid)
                            "NB" -> R.drawable.jp_default_bank
                            else -> R.drawable.jp_default_bank
                        }
                        // The model is a drawable resource id chosen above. Unknown card brands
                        // fall back to the Mastercard image, and any method other than CARD or UPI
                        // falls back to the default bank image.
                        AsyncImage(
                            model = icon,
                            contentDescription = "",
                            modifier = Modifier.size(30.dp),
                            contentScale = ContentScale.f
                        )
                        // For UPI the label is the VPA id, then the app name, then empty. Net
                        // banking shows the bank code with underscores as spaces, so "ABC_BANK"
                        // becomes "ABC BANK". Unknown methods get an empty label.
                        val text = when (it.paymentMethod) {
                            "UPI" -> {
                                if (it.vpaId.isNotBlank()) {
                                    it.vpaId
                                } else if (it.vpaAppAndroid.isNotBlank()) {
                                    it.vpaAppAndroid
                                }else {
                                    ""
                                }
                            }
                            "NB" -> it.bankCode.replace("_", " ")
                            "CARD" -> {
                                // A blank nickname falls back to the issuer. takeLast(4) returns
                                // the whole string when it is shorter, so a card number "12" shows
                                // as "**** 12".
                                if (it.cardNickname.isNotBlank()) {
                                    "${it.cardNickname} | **** ${it.cardNumber.takeLast(4)}"
                                } else {
                                    "${it.cardIssuer} | **** ${it.cardNumber.takeLast(4)}"
                                }
                            }
                            else -> ""
                        }
                        // Weight 1 with fill gives the label all width left between the icon and
                        // the radio button, pushing the radio button to the row's end.
                        Text(
                            text = text,
                            modifier = Modifier
                                .weight(1f, true)
                                .padding(start = 10.dp),
                            color = MaterialTheme.colorScheme.i(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.k,
                            fontFamily = appFontFamily
                        )
                        // Performs the same selection write as tapping the row. The checked state
                        // follows the id match with the current selection.
                        RadioButton(
                            selected = it.id == selected.value.id,
                            onClick = { selected.value = it },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = accentColor,
                                unselectedColor = MaterialTheme.colorScheme.k()
                            )
                        )
                    }
                    // Pay action, plus CVV entry for cards that need it, on the selected method only
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Rows whose id differs from the selection compose an empty Row here.
                        if (it.id == selected.value.id) {
                            // Receives this row's model and the shared CVV state. A new
                            // PayNowAction is built on every recomposition of the selected row.
                            PrimaryButton(
                                text = "Pay now",
                                onClick = PayNowAction(activity, it, cvv),
                                textModifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                                modifier = Modifier
                                    .weight(1f, true)
                                    .fillMaxWidth()
                                    .padding(top = 10.dp)
                                    .padding(horizontal = 16.dp),
                                backgroundColor = accentColor,
                                cornerRadius = 12,
                                fontSize = 13
                            )
                            // cvvLessSupported is a string, so the field appears only when it is
                            // exactly "false". Any other value, such as blank or "FALSE", hides
                            // the field, and non-card methods never show it.
                            if (it.cvvLessSupported == "false" && it.paymentMethod == "CARD") {
                                // The change handler is remembered per cvv state, so
                                // recompositions reuse one instance. KeyboardType.Number only
                                // picks the keyboard and does not filter the text. clarityMask
                                // marks the field for masking by the Clarity library.
                                BasicTextField(
                                    value = cvv.value,
                                    onValueChange = remember(cvv) { CvvChangeHandler(cvv) },
                                    modifier = Modifier
                                        .clarityMask()
                                        .weight(1f, true)
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 12.dp),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    decorationBox = CvvDecorationBox(cvv)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
