package scanner

import app.compose.layout.m4_2

import m1.g

import r1.l_2

import y1.a_2
import y1.b_2

/**
 * Holds the close-sheet icon as one shared composable instance.
 */
internal object CloseSheetContent {
        // Composable that draws the icon used to close the sheet
        val closeSheet: a_2 = b_2.c(935954510, { composer: l_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.c()) {
                // Keeps the previous output when nothing changed and skipping is allowed.
                composer.k()
            } else {
                m4_2.b(g.a(), "close sheet", null, 0L, composer, 48, 12)
            }
        }, false)
}
