/*
 * Holds three composable lambdas that each pass a drawable resource, a description, a modifier and
 * a tint to the same call. The feed icon takes its tint from ThemeColors.iconTint, while both back
 * icons read it from the current value of o0_2.a_5, and that cast to n0_2 throws if the value has
 * another type. The rotated back icon differs from the plain one by having no description, using
 * 10 instead of 20 and passing 180f through f2.p_2.a.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.app.sploot.R

internal object HomeIcons {
    /**
     * Feed icon
     */
    val communityIconContent: @Composable () -> Unit = {
            k1.m4_2.b(
                b3.e_2.b(R.drawable.community_icon),
                "feed icon",
                androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_2.c, 20),
                app.design.fonts.ThemeColors.iconTint
            )
    }

    /**
     * Back icon
     */
    val backIconContent: @Composable () -> Unit = {
            k1.m4_2.b(
                b3.e_2.b(R.drawable.back_retro),
                "Back icon",
                androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_2.c, 20),
                (androidx.compose.material3.o0_2.a_5.current as androidx.compose.material3.n0_2).i()
            )
    }

    /**
     * Back icon rotated by 180 degrees
     */
    val rotatedBackIconContent: @Composable () -> Unit = {
            k1.m4_2.b(
                b3.e_2.b(R.drawable.back_retro),
                null,
                f2.p_2.a(
                    androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_2.c, 10),
                    180f
                ),
                (androidx.compose.material3.o0_2.a_5.current as androidx.compose.material3.n0_2).i()
            )
    }
}
