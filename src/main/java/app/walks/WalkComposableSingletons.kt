/*
 * Holds fixed composable lambdas for the walks screens: three button labels for row scopes, three
 * 20 dp spacer items and an empty-state item for lazy lists, and a back icon. Each is a @JvmField
 * val, so it is built once with the object and read from Java as a plain static field. All three
 * button labels go through ButtonLabel, which sets their shared styling.
 */
package app.walks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import theme.AppColors
import app.design.fonts.AppFonts

object WalkComposableSingletons {

    /**
     * Only the label and the 30/24/18 dp side padding differ between the renew, schedule and
     * book-a-session labels; colour, size 14 and weight match.
     */
    @JvmField
    val renewButtonLambdaField: @Composable RowScope.() -> Unit = { ButtonLabel("Renew", 30) }

    @JvmField
    val scheduleButtonLambdaField: @Composable RowScope.() -> Unit = { ButtonLabel("Schedule", 24) }

    /** Single 20 dp item; spacerItemLambdaTwoField and spacerItemLambdaThreeField have the same body. */
    @JvmField
    val spacerItemLambdaField: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(20.dp)) }

    /**
     * Empty state: a 150 dp gap first, then a column holding the image, a title and a message, in
     * that order.
     */
    @JvmField
    val emptyWalksLambdaField: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(150.dp))
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column's horizontal centre alignment places the 64 dp image centred above both
            // texts, and "paw image" is its accessibility description.
            Image(painterResource(R.drawable.out_of_walks), "paw image", Modifier.size(64.dp))
            // The title is 18 sp SemiBold in onSurface, which sets it apart from the 14 sp Normal
            // message below it in the muted onSurfaceVariant colour.
            Text(
                "No Completed Walks",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.family,
                textAlign = TextAlign.Center
            )
            // Both texts also centre their own lines with TextAlign.Center, so a message that
            // wraps inside the 26 dp side padding stays centred.
            Text(
                "You don’t have any completed Walks yet.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.family,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The longest of the three labels gets the narrowest padding, 18 dp.
     */
    @JvmField
    val bookSessionButtonLambdaField: @Composable RowScope.() -> Unit = { ButtonLabel("Book a session", 18) }

    @JvmField
    val spacerItemLambdaTwoField: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(20.dp)) }

    @JvmField
    val spacerItemLambdaThreeField: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(20.dp)) }

    /** Uses the same onSurface colour as the empty-state title. */
    @JvmField
    val backIconLambdaField: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.back_retro), "Back icon", Modifier.size(18.dp), MaterialTheme.colorScheme.onSurface)
    }

    /**
     * sidePadding is a plain Int turned into dp here, and the colour comes from
     * AppColors.buttonText rather than from the Material colour scheme that the other texts in
     * this object use.
     */
    @Composable
    private fun ButtonLabel(text: String, sidePadding: Int) {
        Text(
            text,
            Modifier.padding(horizontal = sidePadding.dp),
            color = AppColors.buttonText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.family
        )
    }
}
