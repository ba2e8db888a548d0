package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.design.fonts.AppFonts
import app.util3.SharedPrefs
import theme.AppColors

/**
 * The offer line under a product's images: what the selected variant costs with the user's coins.
 * The coin balance is the one kept in preferences under "CURRENT COINS".
 */
@Composable
fun PriceOfferSection(price: Int, fragmentManager: FragmentManager, sharedPref: SharedPrefs) {
    val coins = sharedPref.getInt("CURRENT COINS")
    Text(
        text = "₹ $price · you have $coins coins to use at checkout",
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(AppColors.coinChip, RoundedCornerShape(12.dp))
            .padding(10.dp),
        color = AppColors.text,
        fontSize = 13.sp,
        fontFamily = AppFonts.fontFamily
    )
}
