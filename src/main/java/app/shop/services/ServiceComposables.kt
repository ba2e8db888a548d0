/*
 * Holds fixed composable lambdas for the services screens. Three of them take a LazyItemScope
 * receiver so they can be passed directly as lazy list items, and backIcon takes none. Because
 * they are vals in an object, each lambda is created once and the same instance is reused.
 */
package app.shop.services

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts.sansFamily
import com.app.sploot.R

internal object ServiceComposables {
    /**
     * A bold 15 sp heading followed by a 13 sp explanation, with 70 dp side padding that narrows
     * the explanation against the heading's 16 dp.
     */
    val cityHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Select your city",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sansFamily
        )
        Text(
            "Our dog walking services are available in the cities listed below",
            modifier = Modifier.padding(horizontal = 70.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sansFamily
        )
    }

    /**
     * A 13 sp note with 30 dp padding on every side, using the muted onSurfaceVariant colour.
     */
    val priceNote: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Please note: Prices may vary based on the city you select.",
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 30.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sansFamily
        )
    }

    /**
     * Leaves 105 dp of empty space at the list position where it is placed.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(105.dp))
    }

    /**
     * The 14 dp padding around the 20 dp icon gives a 48 dp square (14 + 20 + 14).
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier
                .padding(14.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
