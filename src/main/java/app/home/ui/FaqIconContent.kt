/*
 * Picks a FAQ icon by matching the item's type text against a fixed set of topic titles. Any other
 * type falls back to a bone icon. The icon is drawn at 20 dp and tinted with the theme's onSurface
 * color.
 */
package app.home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

class FaqIconContent(val item: FaqData) {
    @Composable
    operator fun invoke() {
        // Matching is exact string equality, so "Tick removal" alone, or a title with different
        // capitals, gets the fallback drawable.
        val imagePainter = when (item.type) {
            "Heat exhaustion or mild heatstroke" -> R.drawable.heat_faq
            "Skin irritations and rashes" -> R.drawable.skinirritation_faq
            "Minor cuts and wounds" -> R.drawable.minorcut_faq
            "Sprains and strains" -> R.drawable.sprain_faq
            "Eye irritations or minor injuries" -> R.drawable.eye_faq
            "Gastrointestinal upset" -> R.drawable.upset_faq
            "Dental care and tooth injuries" -> R.drawable.dental_faq
            "Tick removal and prevention" -> R.drawable.tick_faq
            "Insect bites or stings" -> R.drawable.insect_faq
            "Allergies and mild allergic reactions" -> R.drawable.allergies_faq
            else -> R.drawable.bone_icon
        }
        // With no content description, accessibility services treat the icon as decorative.
        Icon(
            modifier = Modifier
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface,
            painter = painterResource(imagePainter),
            contentDescription = null,
        )
    }
}
