/*
 * Holds reusable Compose content for search UI: a back icon, a "Start Searching" label, and a
 * centred "no items found" block for a lazy list. Each piece is stored as a lambda field rather
 * than declared as a composable function, so callers pass it directly as a content slot such as an
 * icon or item body. The empty-results lambda has a LazyItemScope receiver, so it can only be
 * invoked inside a lazy list's item content.
 */
package app.shop.search

import androidx.compose.foundation.layout.Column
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
import app.design.fonts.appFontFamily
import app.design.fonts.secondaryTextColor
import androidx.compose.foundation.Image

object SearchComposables {
    @JvmField
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * Colour comes from the theme's onBackground, the same source as the back icon's tint.
     */
    @JvmField
    val startSearchButtonLambda: @Composable () -> Unit = {
        Text(
            text = "Start Searching",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 13.sp,
            fontFamily = appFontFamily,
        )
    }

    // Shown as a list item when the search returns nothing
    @JvmField
    val emptyResultsLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(2131231803), "heart icon", Modifier.size(40.dp))
            // The top padding puts space between the image and this heading.
            Text(
                text = "UH OH!",
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )
            // textAlign centres each wrapped line, while the Column only centres the Text as a
            // whole.
            Text(
                text = "No items found!",
                modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                color = secondaryTextColor,
                fontSize = 17.sp,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}
