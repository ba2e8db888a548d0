/*
 * Builds the header of the dog walking landing list as one lazy-list item. It contains a title row
 * with a city selector, a tappable "Why choose us" card, a tappable trust badge image and an "Our
 * packages" heading, in that order, separated by fixed spacers. During composition it reads only
 * cityState. The activity, tapRef, searchText and scrollState are passed on to the click-handler
 * objects that run when the user taps a block.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.torvavik.screens.shop.WalkingCityModel
import kotlinx.coroutines.CoroutineScope
import theme.AppFontFamily
import theme.CardBackground

@Composable
private fun LazyItemScope.WalkingServicesContent(
    tapRef: kotlin.jvm.internal.h0_2<CoroutineScope>,
    searchText: MutableState<String>,
    scrollState: k1.x5_2,
    cityState: MutableState<WalkingCityModel>,
    activity: WalkingServicesActivity,
) {
    Spacer(Modifier.height(10.dp))
    // With SpaceBetween and a weighted title, the title takes all the width left after the fixed
    // 120dp selector, which ends up at the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, true) makes the title fill the leftover width exactly. Since no maxLines is
        // set, a long title wraps instead of running under the selector.
        Text(
            "Dog Walking Services",
            modifier = Modifier.weight(1f, true),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
        )
        // City selector
        Column(
            Modifier
                .width(120.dp)
                .wrapContentHeight()
                .clickable(onClick = OpenCityPickerAction(tapRef, searchText, scrollState))
        ) {
            // The name and arrow sit above a thin gray line, which draws an underlined dropdown
            // field. The whole 120dp column is the tap target for OpenCityPickerAction, including
            // the divider.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null city name shows as empty text. One line with an ellipsis keeps long names
                // inside the space the weight leaves beside the arrow icon.
                Text(
                    cityState.value.name ?: "",
                    modifier = Modifier.weight(1f, true),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The null content description marks the arrow as decorative; the city name next
                // to it already carries the meaning.
                Icon(Icons.Filled.ArrowDropDown, null, tint = MaterialTheme.colorScheme.onSurface)
            }
            Spacer(Modifier.height(2.dp))
            HorizontalDivider(thickness = 1.dp, color = Color.Gray)
        }
    }
    Spacer(Modifier.size(12.dp))
    // The background is drawn before the clip, and both use the same 8dp shape, so the corners
    // match. Because the clip comes before clickable, the ripple stays inside the rounded card.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(CardBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = WhyChooseUsAction(activity))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 8dp padding on each side plus the 8dp spacer leaves 16dp between the icon's edge
            // and the label.
            Image(
                painterResource(R.drawable.torvavik_stamp),
                "S icon",
                Modifier
                    .padding(horizontal = 8.dp)
                    .size(18.dp),
            )
            Spacer(Modifier.size(8.dp))
            Text(
                "Why choose us ?",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
    Spacer(Modifier.size(10.dp))
    // Because clickable comes before aspectRatio, the tap area is the image's laid-out size. The
    // height is the width divided by 4.166667; for example, 375dp wide gives 90dp tall.
    Image(
        painterResource(R.drawable.ic_walking_trust_badges),
        "Walking Trust badges",
        Modifier
            .clickable(onClick = OpenWalkingServicesAction(activity))
            .aspectRatio(4.166667f),
    )
    Spacer(Modifier.size(10.dp))
    // The background comes before the padding, so the light gray band covers the full width,
    // including the 12dp and 8dp insets around the text.
    Text(
        "Our packages",
        modifier = Modifier
            .background(Color(0xFFF4F4F4), RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFontFamily,
    )
}
