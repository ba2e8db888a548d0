/*
 * Renders one lazy list entry as a single-letter chip, reading only the index argument and
 * ignoring the scope, composer and last Int.
 */
package sessions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.google.android.gms.internal.cast.y0_2
import i2.z_2
import j3.b0_2

/**
 * Render Items
 */
 class CharItemsLambda(
    val chars: List<*>
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer?,
        p4: Int
    ) {
        // The cast throws if the entry is not a Char, so chars must hold only Chars.
        val char = chars[index] as Char
        // Padding before background leaves an 8dp margin outside the colored area, while the later
        // padding insets the letter within it.
        Text(
            text = char.toString(),
            modifier = Modifier.padding(start = 8.dp)
                .background(AppColors.letterBackground)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = z_2.g_3,
            fontWeight = b0_2.k,
            fontSize = y0_2.g(15),
            fontFamily = AppFonts.sansFamily
        )
    }
}
