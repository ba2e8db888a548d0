/*
 * Holds two reusable composable lambdas: a 20 dp back icon tinted with the theme's onSurface
 * color, and an "All banks" heading for lazy list items in bold 15 sp sans text. Each is created
 * once when this object is first used, so every caller shares the same instance instead of
 * building a new lambda on each composition.
 */
package app.shop.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.design.fonts.AppFonts

internal object ComposableSingletons {
    val backIcon: ComposableLambda =
        composableLambdaInstance(
            -55267655,
            false,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(composer: Composer, flags: Int) {
                    // The icon is drawn unless the flags masked with 11 equal 2 while the composer
                    // is skipping; in that case skipToGroupEnd keeps what this group emitted
                    // before.
                    if ((flags.and(11) != 2 || !composer.skipping)) {
                        // The content description lets accessibility services announce the icon as
                        // "Back icon".
                        Icon(
                            painter = painterResource(id = R.drawable.back_retro),
                            contentDescription = "Back icon",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
        )

    val allBanksTitle: ComposableLambda =
        composableLambdaInstance(
            660173094,
            false,
            object : Function3<LazyItemScope, Composer, Int, Unit> {
                override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
                    // Same skip rule as backIcon, except that the mask is 81 and it is compared
                    // against 16.
                    if ((flags.and(81) != 16 || !composer.skipping)) {
                        Text(
                            text = "All banks",
                            modifier = Modifier,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = AppFonts.sansFamily,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            },
        )
}
