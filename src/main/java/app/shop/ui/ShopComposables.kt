/*
 * Holds reusable Compose lambdas for shop screens: a back icon, plus empty, loading and error
 * slots that a lazy list or grid calls as item content. Each is a stored value, not a function, so
 * callers pass it directly wherever a slot of the matching receiver type is expected. The two
 * empty-state variants draw the same heart icon and texts and differ only in receiver scope, grid
 * versus list.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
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
import coil.compose.AsyncImage
import com.app.sploot.R
import theme.AppColors
import app.design.fonts.AppFonts

object ShopComposables {
    /**
     * Tinted with onBackground so the icon follows the current theme's colors.
     */
    val backIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
    }

    /**
     * Grid variant: the receiver lets it be passed as lazy grid item content, and the 100dp top
     * padding pushes the message down from the grid's top.
     */
    val emptyStateComposable: @Composable LazyGridItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil's AsyncImage accepts the drawable resource id as its model and loads the local
            // resource.
            AsyncImage(
                model = R.drawable.ic_heart,
                contentDescription = "heart icon",
                modifier = Modifier.size(40.dp)
            )
            Text(
                text = "UH OH!",
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.W700,
                fontFamily = AppFonts.primary
            )
            // The 20dp bottom padding leaves space below the message before anything that follows
            // in the grid.
            Text(
                text = "No items found!",
                modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                color = AppColors.secondaryTextColor,
                fontSize = 17.sp,
                fontFamily = AppFonts.primary,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * fillParentMaxSize sizes the item to the lazy list's viewport, so the spinner centers on the
     * whole visible area rather than within a single row.
     */
    val loadingComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillParentMaxSize().fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AppColors.loaderColor)
        }
    }

    /**
     * List counterpart of emptyStateComposable; changing a text or size there needs the same
     * change here to keep them matching.
     */
    val emptyStateWithIconComposable: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = R.drawable.ic_heart,
                contentDescription = "heart icon",
                modifier = Modifier.size(40.dp)
            )
            Text(
                text = "UH OH!",
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.W700,
                fontFamily = AppFonts.primary
            )
            Text(
                text = "No items found!",
                modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                color = AppColors.secondaryTextColor,
                fontSize = 17.sp,
                fontFamily = AppFonts.primary,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Unlike loadingComposable, this takes only a padded full-width row instead of the whole
     * visible area.
     */
    val loadingPaddedComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AppColors.loaderColor)
        }
    }

    /**
     * Shows a fixed message because no error detail is passed in; the Spacer adds 8dp under the
     * text.
     */
    val errorMessageComposable: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Something went wrong",
                color = AppColors.secondaryTextColor,
                fontSize = 16.sp,
                fontFamily = AppFonts.primary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
