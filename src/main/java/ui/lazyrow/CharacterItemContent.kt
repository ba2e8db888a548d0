package ui.lazyrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.AppColors
import app.design.fonts.AppFonts
import com.google.android.gms.internal.cast.y0_2
import i2.z_2
import j3.b0_2

class CharacterItemContent(
private val items: List<Char>,
) {
@Composable
operator fun invoke(scope: a1.c_2, index: Int) {
// Index must be within items' bounds.
val character = items[index]

// The first padding sits outside the background, leaving an 8dp gap; the second pads inside the
// chip.
Text(
    text = character.toString(),
    modifier =
        Modifier
            .padding(start = 8.dp)
            .background(AppColors.chipBackground)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    color = z_2.g_3,
    fontSize = y0_2.g(15),
    fontWeight = b0_2.k,
    fontFamily = AppFonts.sansFamily,
)
}
}
