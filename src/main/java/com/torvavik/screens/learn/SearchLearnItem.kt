/*
 * Draws one row of a lazy list of search suggestions. The string at the given index becomes a
 * bordered, clickable row that shows an arrow image followed by the text. Clicking runs a
 * SearchSuggestionClick built from selectedQuery and that string. This lambda is kept in the
 * composer and rebuilt only when either input changes. The flags for the scope, index and item are
 * worked out before drawing, so the row can take the composer.k() path instead.
 */
package com.torvavik.screens.learn

import com.app.sploot.R
import theme.AppColors
import app.design.fonts.AppFonts

class SearchLearnItem(
    suggestions: ArrayList<String>,
    private val activity: SearchLearnActivity,
    private val selectedQuery: r1.z1_2<String>,
) : (a1.c_2, Int, r1.l_2, Int) -> Unit {
    private val suggestions: List<String> = suggestions

    override fun invoke(scope: a1.c_2, index: Int, composer: r1.l_2, changed: Int) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        // Each flag group is filled only when the caller left it at zero. The scope adds 4 or 2,
        // depending on composer.m. The index adds 32 or 16, depending on composer.q. With changed
        // at 0 and both checks true, dirty becomes 36.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.m(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.q(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.c()) {
            composer.k()
        } else {
            // This throws if index lies outside the suggestions list.
            val item = suggestions[index]
            // Only the scope bits are kept, so the item bits are always recomputed here. The item
            // adds 32 when composer.m(item) is true and 16 otherwise.
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (!composer.m(item)) 16 else 32)
            }
            if ((itemDirty and 0x2d1) == 144 && composer.c()) {
                composer.k()
            } else {
                val modifier = androidx.compose.ui.e_2.a_2.c
                val paddedModifier = androidx.compose.foundation.layout.e_2.h(modifier, 2f, 0.0f, 2)
                val borderedModifier = aw.s_2.c(50, paddedModifier, AppColors.itemBorder, composer, 511388516)
                val queryState = selectedQuery
                val keysChanged = composer.m(queryState) or composer.m(item)
                var onClick = composer.E()
                // A new SearchSuggestionClick is built and stored only when either key changed or
                // the stored slot equals r1.l_2.a_2.a. Otherwise the cached lambda is reused.
                if (keysChanged || onClick === r1.l_2.a_2.a) {
                    onClick = SearchSuggestionClick(queryState, item)
                    composer.z(onClick)
                }
                composer.L()
                val clickableModifier = androidx.compose.foundation.f_2.c(borderedModifier, false, onClick as () -> Unit, 7)
                val alignment = d2.a_2.a_3.k
                composer.D(693286680)
                val rowMeasurePolicy = z0.c2_2.a(z0.d_2.a, alignment, composer)
                composer.D(-1323940314)
                val compositeKeyHash = r1.i_2.a(composer)
                val localMap = composer.d()
                val factory = x2.e_2.a_2.b_5
                val content = v2.b0_2.b(clickableModifier)
                // When composer.v() is not an r1.e_2, r1.i_2.c() runs and a NullPointerException
                // ends the call before anything is emitted.
                if (composer.v() !is r1.e_2) {
                    r1.i_2.c()
                    throw NullPointerException()
                }
                composer.h()
                if (composer.t()) {
                    composer.b(factory)
                } else {
                    composer.e()
                }
                r1.g4_2.b(composer, rowMeasurePolicy, x2.e_2.a_2.f_4)
                r1.g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
                val setCompositeKeyHash = x2.e_2.a_2.i
                // The hash is written again when composer.t() is true or the stored value differs
                // from compositeKeyHash.
                if (composer.t() || composer.E() != compositeKeyHash) {
                    au.a_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                af.a0_2.d(0, content, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
                val painter = b3.b_2.a(R.drawable.shop_search_arrow, composer)
                val spacing = 8f
                // The arrow comes first in the row, with 8 as its first padding value and a size
                // of 15. The text after it shares the same 8 spacing.
                k1.m4_2.a(painter, "search arrow",
                    androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.e_2.j(modifier, spacing, 0.0f,
                        0.0f, 0.0f, 14), 15f), AppColors.arrowTint, composer, 3512, 0)
                val fontFamily = AppFonts.defaultFamily
                val textModifier = androidx.compose.foundation.layout.e_2.g(modifier, spacing, 4)
                val fontSize = com.google.android.gms.internal.cast.y0_2.g(15)
                // The item's bits are shifted down by 3 from itemDirty and passed on as flags for
                // the text, together with the font size of 15 made by y0_2.g.
                k1.ba_2.b(item, textModifier, (composer.y(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).i(), fontSize,
                    null, null, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                    ((itemDirty shr 3) and 0xe) or 0x180c00, 3072, 122800)
                c0.p_2.b(composer)
            }
        }
    }

}
