/*
 * Fixed icon bodies for the ticket details screen. Each is exposed through a property that points
 * at a singleton implementing the composable function type.
 */
package app.support

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

/**
 * Shared composable bodies of the support ticket details screen.
 */
object SupportTicketDetailsComposables {

    /** The back-arrow icon content. */
    val backIcon: @Composable () -> Unit = DetailsBackIconContent

    /** The help icon content. */
    val helpIcon: @Composable () -> Unit = HelpIconContent

    /**
     * Uses the same 20 dp back arrow and tint lookup as the ticket list screen's back icon, kept
     * here as a separate copy.
     */
    internal object DetailsBackIconContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Icon(
                painterResource(R.drawable.back_retro),
                "Back icon",
                Modifier.size(20.dp),
                (o0_2.a_5.current as n0_2).i()
            )
        }
    }

    internal object HelpIconContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // A null content description marks the help icon as decorative for accessibility
            // services.
            Icon(m1.q_2.a(), null, tint = i2.z_2.g_3)
        }
    }
}
