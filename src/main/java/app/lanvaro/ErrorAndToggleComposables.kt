/*
 * Provides two ready-made lazy-list item bodies: a centered error message that fills the list
 * viewport, and a row with a progress spinner. Each nested object creates its composable lambda
 * once and keeps it in INSTANCE. The outer vals expose those same lambdas, so a caller can pass
 * them straight to a LazyColumn item. Both lambdas take LazyItemScope as receiver, which is what
 * makes fillParentMaxSize and fillParentMaxWidth available, so they size against the list rather
 * than the item.
 */
package app.lanvaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.design.fonts.AppFonts

object ErrorAndToggleComposables {
    /**
     * These reuse the nested INSTANCE lambdas and do not create new ones.
     */
    val errorMessageLambda: @Composable LazyItemScope.() -> Unit = ErrorMessageComposable.INSTANCE
    val loadingRowLambda: @Composable LazyItemScope.() -> Unit = LoadingRowComposable.INSTANCE

    object ErrorMessageComposable {
        val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
                // The theme's error color makes the message follow the active color scheme.
                Text(
                    text = "An error occurred!",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.defaultFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    object LoadingRowComposable {
        val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier.fillParentMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 10dp top padding keeps the spinner clear of the row above it.
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = 10.dp),
                    color = AppColors.loaderColor
                )
            }
        }
    }
}
