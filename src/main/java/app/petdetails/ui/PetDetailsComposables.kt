/*
 * Holds reusable composable lambdas for the pet details screen: a prompt text, OK and Cancel
 * texts, and a dialog lambda that forwards its g8_2 data. The texts share the same font family and
 * 16 size. The two button texts take their color from o0_2.a_5.current when they are composed.
 */
package app.petdetails.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.v8_2
import androidx.compose.runtime.Composable
import app.design.fonts.AppFonts
import com.google.android.gms.internal.cast.y0_2
import i2.z_2
import j3.b0_2
import app.compose.layout.ba_2
import p3.h_2
import layout.measure.e2_2

object PetDetailsComposables {
    val enterNameComposable: (@Composable () -> Unit) = {
        ba_2.b(
                text = "Enter their name",
                color = z_2.e,
                fontSize = y0_2.g(16),
                fontWeight = b0_2.d,
                fontFamily = AppFonts.sansFamily,
        )
    }

    /**
     * The e2_2 receiver lets this lambda be passed where content scoped to e2_2 is expected; its
     * color is read at composition time.
     */
    val okButtonComposable: (@Composable e2_2.() -> Unit) = {
        ba_2.b(
                text = "OK",
                color = o0_2.a_5.current.i(),
                fontSize = y0_2.g(16),
                fontFamily = AppFonts.sansFamily,
                fontWeight = b0_2.f,
                textAlign = h_2(3)
        )
    }

    /**
     * Styled exactly like the OK text; only the string differs.
     */
    val cancelButtonComposable: (@Composable e2_2.() -> Unit) = {
        ba_2.b(
                text = "Cancel",
                color = o0_2.a_5.current.i(),
                fontSize = y0_2.g(16),
                fontFamily = AppFonts.sansFamily,
                fontWeight = b0_2.f,
                textAlign = h_2(3)
        )
    }

    /**
     * Forwards the g8_2 it receives to v8_2.b, fixing the container and content colors.
     */
    val confirmDialogComposable: (@Composable (g8_2) -> Unit) = { data ->
        v8_2.b(
            data,
            containerColor = z_2.h,
            contentColor = z_2.g_3
        )
    }
}
