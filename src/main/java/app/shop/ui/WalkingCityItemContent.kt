/*
 * Renders one selectable city row of a lazy list, followed by a thin divider. The text shows the
 * city's name, tinted with the onPrimary theme colour when that name matches the currently
 * selected city. Tapping the row runs a CityClickHandler that receives the city along with the
 * product page, coroutine scope, bottom sheet state and every shared state passed into this class.
 */
package app.shop.ui

import com.torvavik.screens.shop.CityClickHandler
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.WalkingCityModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Spacer
import app.design.fonts.AppFonts
import app.theme.md_theme_light_onPrimary

internal class WalkingCityItemContent(
    private val cities: List<WalkingCityModel>,
    private val productPage: ShopifyProductPage,
    private val dialogState: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val scope: CoroutineScope,
    private val cartIndexState: MutableState<Int>,
    private val cartedItemState: MutableState<*>,
    private val selectedCityState: MutableState<WalkingCityModel>,
    private val expandedState: MutableState<Boolean>,
    private val cityClickState: MutableState<*>,
    private val pageRefreshState: MutableState<*>,
    private val sheetState: androidx.compose.material.ModalBottomSheetState
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val city = cities[index]
        // A null name is displayed as empty text.
        val cityName = city.name ?: ""
        // Clickable comes before padding, so the padded area is part of the tap target, and full
        // width makes the whole row respond. The handler is built anew in each composition with
        // the current state objects. The colour test compares raw names, so if this city and the
        // selected one both have a null name, the row is highlighted.
        Text(
            text = cityName,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .clickable(
                    onClick = CityClickHandler(
                        city,
                        productPage,
                        dialogState,
                        scope,
                        cartIndexState,
                        cartedItemState,
                        selectedCityState,
                        expandedState,
                        cityClickState,
                        pageRefreshState,
                        sheetState
                    )
                )
                .padding(horizontal = 30.dp, vertical = 12.dp),
            color = if (city.name == selectedCityState.value.name) md_theme_light_onPrimary else MaterialTheme.colorScheme.onBackground,
            fontSize = 15.sp,
            fontWeight = FontWeight.W700,
            fontFamily = AppFonts.sansFamily
        )
        // Full-width 0.5dp divider in surfaceVariant, drawn under each row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(0.5f.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
    }
}
