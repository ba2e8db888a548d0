/*
 * Holds two composable lambdas as values on a singleton object, so screens can pass them as slot
 * content instead of calling functions. One draws a small back arrow tinted with the theme's
 * onSurface color. The other is a list-item lambda that draws a centered icon, a bold heading and
 * a grey message for an empty blocked-users list.
 */
package app.chat.ui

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
import coil.compose.AsyncImage
import com.app.sploot.R
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

object ChatComposables {

    /**
     * Sized at 20dp and tinted from MaterialTheme where it is composed, so the arrow follows
     * whichever color scheme is active.
     */
    val backIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Shown as a list item when there are no blocked users
    val emptyStateComposable: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp, top = 50.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after size, so the 16dp bottom padding sits inside the 40dp box and
            // shrinks the drawn image instead of adding space below it.
            AsyncImage(
                model = R.drawable.baseline_favorite_24,
                contentDescription = "heart icon",
                modifier = Modifier
                    .size(40.dp)
                    .padding(bottom = 16.dp)
            )
            Text(
                "UH OH!",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Text(
                "Looks like you haven't blocked any users",
                modifier = Modifier.padding(top = 10.dp),
                color = AppColors.secondaryText,
                fontSize = 17.sp,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
        }
    }

}
