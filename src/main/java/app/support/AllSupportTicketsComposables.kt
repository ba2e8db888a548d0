/*
 * Holds the fixed composable bodies of the ticket list screen: a back icon and the two section
 * headers that TicketListBuilder places before the active and past groups. Each public property
 * points at a singleton object that implements the matching function type, so every use shares one
 * instance. The header objects take LazyItemScope as a plain parameter, which Kotlin accepts where
 * a receiver function type is declared, and they never use the scope.
 */
package app.support

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.design.fonts.AppFonts

/**
 * Shared composable bodies of the support ticket list screen.
 */
internal object AllSupportTicketsComposables {

    /**
     * The navigation back icon.
     */
    val backIcon: @Composable () -> Unit =
        BackIconContent

    /**
     * Draws the 20 dp back arrow. The tint comes from the current value of o0_2.a_5, and the cast
     * to n0_2 throws if that value has another type.
     */
    internal object BackIconContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            val painter = painterResource(R.drawable.back_retro)
            val cd = "Back icon"
            val mod = Modifier.size(20.dp)
            val color = (o0_2.a_5.current as n0_2).i()
            Icon(painter, cd, mod, color)
        }
    }

    /**
     * The "Active tickets" section header.
     */
    val activeTicketsHeader: @Composable LazyItemScope.() -> Unit =
        ActiveTicketsHeader

    internal object ActiveTicketsHeader : @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            val text = "Active tickets"
            // Padding is stacked: 16 dp on the start edge plus 12 dp above and below the text.
            val mod = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 12.dp)
            val color = (o0_2.a_5.current as n0_2).i()
            val fontSize = 14.sp
            val fontWeight = j3.b0_2.m
            val fontFamily = AppFonts.sansFamily

            Text(
                text, mod, color, fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
            )
        }
    }

    /**
     * The "Past tickets" section header.
     */
    val pastTicketsHeader: @Composable LazyItemScope.() -> Unit =
        PastTicketsHeader

    /**
     * Styled the same as ActiveTicketsHeader but with different text. The two are written out
     * separately, so a style change has to be made in both.
     */
    internal object PastTicketsHeader : @Composable (LazyItemScope) -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            val text = "Past tickets"
            val mod = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 12.dp)
            val color = (o0_2.a_5.current as n0_2).i()
            val fontSize = 14.sp
            val fontWeight = j3.b0_2.m
            val fontFamily = AppFonts.sansFamily

            Text(
                text, mod, color, fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
            )
        }
    }
}
