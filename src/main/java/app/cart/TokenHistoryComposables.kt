/*
 * Holds ready-made composable lambdas for a transaction history screen: a top bar title, a back
 * icon, an empty slot, and an error row and a loading row for a lazy list. Because each piece is
 * stored as a val, every screen that uses this object gets the same lambda instance. The error and
 * loading lambdas extend LazyItemScope, so they can only be emitted as items inside a lazy list.
 * Text colour comes from the Material 3 colour scheme, even where the Material 2 Text is used.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R
import androidx.compose.material.Text as M2Text

object TokenHistoryComposables {

    /**
     * The Material 2 Text is used here under its M2Text alias, but it is coloured with onSurface
     * from the Material 3 theme.
     */
    val topBarTitleLambda: @Composable () -> Unit = {
        M2Text("Transaction History", color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
    }

    val backIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.back_retro), "back icon", Modifier.size(18.dp), tint = Color.Gray)
    }

    // Intentionally renders nothing.
    val emptyContentLambda: @Composable () -> Unit = {}

    /**
     * Fills the row width and centres the text, so the message sits in the middle of the list.
     */
    val errorItemLambda: @Composable LazyItemScope.() -> Unit = {
        M2Text("An error occurred!", Modifier.fillMaxWidth(1f).padding(8.dp), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.W400, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center)
    }

    /**
     * The 240dp fixed height, together with centred arrangement and alignment, puts the spinner
     * and its label in the middle of that block.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().height(240.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(color = AppColors.loaderColor)
            Text("Loading", Modifier.padding(8.dp), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.W400, fontFamily = AppFonts.fontFamily)
        }
    }
}
