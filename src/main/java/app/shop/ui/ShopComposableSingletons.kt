/*
 * Keeps two composable lambdas as shared single instances: a back icon and an "All banks" text
 * label. Each one wraps a stateless object that does the drawing, so one instance serves every
 * place that uses it. Each skips its body when its masked changed flags match and the composer is
 * skipping.
 */
package app.shop.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import b3.e_2
import com.app.sploot.R
import com.google.android.gms.internal.cast.y0_2
import app.design.fonts.AppFonts

object ShopComposableSingletons {
    /**
     * Each instance is built once, when the object is first used, from a fixed key and one of the
     * drawing objects below.
     */
    val backIconLambda: ComposableLambda = composableLambdaInstance(673445529, false, BackIconComposable)
    val allBanksLambda: ComposableLambda = composableLambdaInstance(-1451603770, false, AllBanksItemComposable)

    object BackIconComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = f_2.p(Modifier, 20f)
                // Arguments follow Icon's order: painter, content description, modifier, then a
                // color consumed from the composition, so the color follows that local's value
                // wherever the icon is drawn.
                Icon(
                    e_2.b(R.drawable.back_retro, composer),
                    "Back icon",
                    modifier,
                    (composer.consume(o0_2.a_5) as n0_2).i(),
                    composer,
                    432,
                    0
                )
            }
        }
    }

    object AllBanksItemComposable : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
            // The lazy item scope is never read; only the changed flags and the composer decide
            // whether drawing is skipped.
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The label is drawn at weight W700 in AppFonts.sansFamily, with its color
                // consumed from the composition in the same way as the back icon.
                Text(
                    "All banks",
                    Modifier,
                    (composer.consume(o0_2.a_5) as n0_2).i(),
                    y0_2.g(15),
                    null,
                    FontWeight.W700,
                    AppFonts.sansFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1772598,
                    0,
                    130960
                )
            }
        }
    }
}
