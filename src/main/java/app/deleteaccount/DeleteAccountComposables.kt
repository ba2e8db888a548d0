/*
 * Holds three composable lambdas for the delete-account screen: a title, a back icon and a "Type
 * here" placeholder. The two texts are drawn with ba_2.b in AppFonts.sansFamily. Their colors come
 * from calls on o0_2.a_5.current, and the icon's tint uses the same i() call as the title.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.t4_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import app.design.fonts.AppFonts
import com.app.sploot.R
import com.google.android.gms.internal.cast.y0_2
import j3.b0_2
import app.compose.layout.ba_2

internal val deleteAccountTitle = @Composable {
    // The run block makes i() resolve against the current value, so the title and the back icon
    // stay the same color.
    o0_2.a_5.current.run {
        ba_2.b(
            text = "Delete Account",
            color = i(),
            fontSize = y0_2.g(18),
            fontFamily = AppFonts.sansFamily,
            fontWeight = b0_2.g
        )
    }
}

internal val backIcon = @Composable {
    t4_2.b(
        painter = b3.e_2.b(R.drawable.back_retro),
        contentDescription = "Back icon",

        modifier = f_2.p(e_2.a_2.c, 22f),
        tint = o0_2.a_5.current.i()
    )
}

internal val typeHerePlaceholder = @Composable {
    o0_2.a_5.current.run {
        // Uses q() instead of the title's i(), at size 16 rather than 18, so the placeholder looks
        // different from the title.
        ba_2.b(
            text = "Type here",
            color = q(),
            fontSize = y0_2.g(16),
            fontFamily = AppFonts.sansFamily,
            fontWeight = b0_2.k
        )
    }
}
