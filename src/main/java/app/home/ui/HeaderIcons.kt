/*
 * Holds one composable lambda that passes the back_retro drawable, the description "Back icon",
 * the value 20 and a tint read from the material3 value; it matches HomeIcons.backIconContent
 * argument for argument, so a change to one may need the same change in the other.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.app.sploot.R

internal object HeaderIcons {
    /**
     * Back icon
     */
    val backIconContent: @Composable () -> Unit = {
        k1.m4_2.b(
            b3.e_2.b(R.drawable.back_retro),
            "Back icon",
            androidx.compose.foundation.layout.f_2.p(
                androidx.compose.ui.e_2.a_2.c,
                20),
            (androidx.compose.material3.o0_2.a_5.current as androidx.compose.material3.n0_2).i()
        )
    }
}
