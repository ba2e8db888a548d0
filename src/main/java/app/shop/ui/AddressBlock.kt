/*
 * Renders a placed order's shipping recipient and address as two stacked text lines in a column:
 * the name in medium weight, and below it the address in the secondary text color.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import shop.model.PlacedOrderModel

@Composable
fun AddressBlock(state: PlacedOrderModel) {
    Column {
        // A null shipping name falls back to a fixed label. The 10dp top padding here and the 10dp
        // bottom padding on the address text frame the block, with 7dp between the two lines.
        Text(
            text = state.shippingName ?: "Splooter",
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFonts.sansFamily
        )
        // String templates render a null address, state name, country name or pin code as the text
        // "null", and a null address makes all four null.
        val address = state.shippingAddress
        val stateName = address?.state?.name
        val countryName = address?.country?.name
        Text(
            text = "${address?.address}, $stateName, $countryName\n${address?.pinCode}",
            modifier = Modifier.padding(start = 15.dp, top = 7.dp, end = 15.dp, bottom = 10.dp),
            color = AppColors.textSecondary,
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily
        )
    }
}
