/*
 * Draws one entry of a city picker list: the city's name as clickable bold text, then a thin
 * full-width divider under it. The click handler is built from the city plus the shared
 * references, the selected-city state and the bottom sheet state, so handling a selection happens
 * outside this renderer.
 */
package app.shop.services

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.shop.WalkingCityModel
import com.torvavik.screens.shop.landing_page.WalkingCityClickAction
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import app.design.fonts.AccentColor
import app.design.fonts.appFontFamily

// Item content for one city row of the walking city list, followed by a thin separator.
class WalkingCityItemContent(
    private val cities: List<WalkingCityModel>,
    private val cityState: Ref.ObjectRef<WalkingCityModel>,
    private val activity: WalkingServicesActivity,
    private val selectionState: Ref.ObjectRef<WalkingCityModel>,
    private val selectedCityState: MutableState<WalkingCityModel>,
    private val scrollState: ModalBottomSheetState
) {
    @Composable
    fun renderItem(
        item: LazyItemScope,
        index: Int
    ) {
        // index is used directly on cities, so the caller must pass indices within its bounds or
        // this throws IndexOutOfBoundsException.
        val currentCity = cities[index]

        // clickable sits before padding in the modifier chain, so the whole padded full-width row,
        // not just the text, reacts to taps.
        Text(
            text = currentCity?.name ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = WalkingCityClickAction(
                        currentCity,
                        cityState,
                        activity,
                        selectionState,
                        selectedCityState,
                        scrollState
                    )
                )
                .padding(horizontal = 30.dp, vertical = 12.dp),
            color = if (currentCity.name == selectedCityState.value.name) {
                // Highlighting compares names, so every city sharing the selected city's name is
                // drawn in AccentColor; reading selectedCityState.value here makes the row
                // recompose when the selection changes.
                AccentColor
            } else {
                MaterialTheme.colorScheme.onBackground
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.W700,
            fontFamily = appFontFamily
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
    }

}
