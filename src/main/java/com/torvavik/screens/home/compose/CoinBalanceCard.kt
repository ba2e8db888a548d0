/*
 * Shows the user's coin balance over a banner image, together with a fixed conversion label. The
 * balance is read from a MutableState holding a GameTokenModel. GameTokenObserver writes that same
 * state from LiveData, so the card recomposes whenever a new token model arrives. Spacers before
 * and after the card give it room in the surrounding list.
 */
package com.torvavik.screens.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.app.sploot.R
import com.torvavik.model.game.GameTokenModel
import app.design.fonts.AppFonts

@Composable
fun CoinBalanceCard(tokenState: MutableState<GameTokenModel>) {
    Spacer(modifier = Modifier.size(16.dp))
    // The Box wraps its content so the text column can be layered on top of the banner image.
    Box(modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight()) {
        // The banner fills the available width and scales to fill its height, which may crop it
        // horizontally.
        Image(
            painter = painterResource(id = R.drawable.img_coin_banner),
            contentDescription = "coin banner",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )
        // The text column sits 16dp in from the banner's start edge and is centred vertically over
        // the image.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterStart)
        ) {
            // Reading tokenState.value here subscribes this composable to the state, so a new
            // GameTokenModel redraws the balance.
            val balance = tokenState.value.value.toString() ?: "0"
            Text(
                text = balance,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = (-1).sp
            )
            Text(
                text = "Current Balance",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.size(4.dp))
            // This is a pill-shaped chip whose background is the text colour at 20% alpha, so it
            // always matches the text tint.
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f))
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_torvavik_coin),
                    contentDescription = "torvavik coin",
                    modifier = Modifier.size(20.dp)
                )
                // The rate label is constant text and does not depend on the token state.
                Text(
                    text = "1 = ₹1",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }
    }
    Spacer(modifier = Modifier.size(8.dp))
}
