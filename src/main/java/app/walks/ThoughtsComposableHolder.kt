package app.walks

import app.design.fonts.AppFonts

// Composable lambda drawing the "Add your thoughts here" placeholder text
val ThoughtsComposableHolder: y1.a_2 = y1.b_2.c(
    -122461068,
    { composer: r1.l_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            // Draws the fixed placeholder string in AppFonts.sansFamily; it has no inputs, so only
            // the skip check above avoids redrawing.
            k1.ba_2.b(
                "Add your thoughts here", null, androidx.compose.ui.graphics.Color(4287664272L),
                com.google.android.gms.internal.cast.y0_2.g(12), null, j3.b0_2.k, AppFonts.sansFamily, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130962
            )
        }
    },
    false
)
