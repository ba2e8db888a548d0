/*
 * Holds reusable composable pieces: a two-line city heading and a pricing note for lazy list
 * items, a back icon and a round share button. Each private lambda is wrapped once in a
 * ComposableLambda with its own fixed key and the tracked flag false. The public fields expose
 * those wrappers, so callers pass the same instance on every composition. The text pieces share
 * the app font family and take their colours from the MaterialTheme colour scheme, so they follow
 * the active theme.
 */
package app.shop.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.app.sploot.R

object ShopComposables5 {

    /**
     * Lazy item content: a 15sp medium-weight title with 16dp side padding, above a 13sp
     * explanatory line inset 70dp on each side, which makes the long sentence wrap into a narrow
     * column.
     */
    private val selectCityHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Select your city",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFonts.fontFamily
        )
        Text(
            text = "Our dog walking services are available in the cities listed below",
            modifier = Modifier.padding(horizontal = 70.dp, vertical = 12.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            fontFamily = AppFonts.fontFamily
        )
    }

    /**
     * Lazy item content whose 30dp padding on every side sets its gap from neighbouring items.
     */
    private val deliveryNote: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Please note: Prices may vary based on the city you select.",
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 30.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            fontFamily = AppFonts.fontFamily
        )
    }

    /**
     * Back arrow drawn from a drawable resource at 24dp and tinted with onBackground, so it
     * contrasts with the screen background.
     */
    private val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(24.dp),
            tint = androidx.compose.material3.MaterialTheme.colorScheme.onBackground
        )
    }

    /**
     * 35dp white circle with the share vector centred on it. The icon uses a fixed grey tint
     * rather than a theme colour, so it looks the same over any background.
     */
    private val shareIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(35.dp)
                .background(Color.White, CircleShape)
        ) {
            // Alignment.Center is available here because this runs inside the Box's scope.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_share),
                contentDescription = "Share icon",
                modifier = Modifier.align(Alignment.Center),
                tint = Color(0xFF616161)
            )
        }
    }

    /**
     * The wrappers are built once, when the object is first initialised. Each one needs its own
     * key, so changing or duplicating a key affects how Compose tells them apart.
     */
    val selectCityHeaderLambda: ComposableLambda = composableLambdaInstance(1629796824, false, selectCityHeader)
    val deliveryNoteLambda: ComposableLambda = composableLambdaInstance(2054830799, false, deliveryNote)
    val backIconLambda: ComposableLambda = composableLambdaInstance(580466748, false, backIcon)
    val shareIconLambda: ComposableLambda = composableLambdaInstance(-895952533, false, shareIcon)

    /**
     * Returns the same shared backIconLambda instance on every call.
     */
    fun getBackIcon(): ComposableLambda {
        return backIconLambda
    }
}
