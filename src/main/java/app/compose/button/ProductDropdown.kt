/*
 * Shows an expandable section for one static product entry. A clickable title row with an arrow
 * reveals the description underneath, and a thin divider follows. Expansion is local remembered
 * state that starts collapsed and is flipped by tapping the title row. The whole block is drawn
 * with the light color scheme, whatever the surrounding theme.
 */
package app.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.AnalyticsTracker
import shop.model.StaticProductDataModel as StaticProductData

@androidx.compose.runtime.Composable
fun ProductDropdown(data: StaticProductData, analytics: AnalyticsTracker, label: String? = null) {
    // Remembered at this call site, so the state survives recomposition but resets to collapsed if
    // the composable leaves the composition.
    var isCollapse by remember { mutableStateOf(true) }
    // Every MaterialTheme.colorScheme read inside (title color, icon tint, divider color) resolves
    // from the light scheme set here.
    MaterialTheme(
        colorScheme = AppColorSchemes.LightColorScheme,
    ) {
        // The 16dp horizontal inset also applies to the divider, so the line stops 16dp short of
        // each edge.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
        ) {
            Column(
                modifier = Modifier.padding(vertical = 10.dp),
            ) {
                // Top content
                Row(
                    modifier = Modifier
                        .clickable {
                            // Flipping the flag recomposes the section. The arrow rotates, and the
                            // description is added or removed.
                            isCollapse = !isCollapse
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null title shows as an empty string. weight(1f) pushes the arrow icon to
                    // the end of the row. Only this row toggles the state, so tapping the
                    // description does nothing.
                    Text(
                        text = data.title ?: "",
                        fontFamily = AppFonts.sansFamily,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onBackground,
                        modifier = Modifier.weight(1f),
                    )

                    // The arrow is rotated 0° while collapsed and 180° while expanded, so it flips
                    // when the section opens.
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "Dropdown icon",
                        modifier = Modifier
                            .size(17.dp)
                            .rotate(if (isCollapse) 0f else 180f),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                }

                // Bottom content
                if (!isCollapse) {
                    // A null description becomes empty text but still adds 10dp top padding when
                    // expanded.
                    Text(
                        text = data.description ?: "",
                        fontFamily = AppFonts.sansFamily,
                        fontSize = 15.sp,
                        lineHeight = 30.sp,
                        color = AppColors.bodyText,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }
            }

            // Divider line
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}
