/*
 * Builds the "Add payment method" section: a bold title, then a rounded surface card with one
 * tappable row for each entry in activity.paymentMethods. The activity supplies the list, and each
 * row's tap hands its method, the activity and txtTitle to its own AddPaymentMethodClick. Each row
 * shows the shared add-payment-method icon next to that method's title and description.
 */
package app.shop.ui

import androidx.compose.ui.layout.ContentScale

import androidx.compose.material3.MaterialTheme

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * `$this$Column` is the enclosing ColumnScope. It is kept because Modifier.weight only exists
 * inside a ColumnScope receiver.
 */
class SavedPaymentMethodsLambda( private val `$this$Column`: ColumnScope, val activity: SavedPaymentMethodsActivity,
                                 val txtTitle: MutableState<String>,) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The weight modifier is built inside the captured ColumnScope. With weight 1f and fill
        // set to true, the title takes and fills the free space the enclosing Column gives it, and
        // 16dp of padding is then added inside that space.
        Text(text = "Add payment method",
            modifier = with(`$this$Column`) { Modifier.weight(1f, true) }.padding(16.dp),
            fontFamily = AppFonts.sansFamily,
            fontSize = 19.sp, color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold
        )
        // Horizontal padding comes before background, so the rounded surface card is inset 16dp
        // from each side. If paymentMethods is empty, the card is drawn with no rows.
        Column(modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(12.dp))){

            // One clickable row per saved payment method
            for(addPaymentMethod in activity.paymentMethods){
                // fillMaxWidth before clickable makes the whole row width tappable. Padding after
                // clickable puts the padding inside the touch area. Each row gets its own
                // AddPaymentMethodClick holding that row's method.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = AddPaymentMethodClick(addPaymentMethod, activity, txtTitle))
                    .padding(horizontal = 16.dp, vertical = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Coil loads a local drawable resource id here, cropped to a 30dp square.
                    AsyncImage(model = R.drawable.add_payment_method_icon, contentDescription = "",
                        modifier = Modifier.size(30.dp), contentScale = ContentScale.Crop)

                    // The 10dp start padding is the only gap between the icon and the two text
                    // lines.
                    Column(modifier = Modifier.padding(10.dp, 0.dp, 0.dp, 0.dp)) {
                        // The title is 13sp bold in the primary colour. The description below it
                        // is 11sp, regular weight, in the surface-variant colour.
                        Text(text = addPaymentMethod.title, fontSize = 13.sp,
                            color = AppColors.primary, fontFamily = AppFonts.sansFamily, fontWeight = FontWeight.Bold,
                        )
                        Text(text = addPaymentMethod.desc, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontFamily = AppFonts.sansFamily, fontWeight = FontWeight.W400)
                    }
                }
            }
    }

    }
}
