/*
 * Holds two stateless composable lambdas for the learn screen: a plain title text and a "Surprise
 * me" row. They are stored as values rather than functions, so they can be passed anywhere a () ->
 * Unit composable slot is expected. Both read their colours from the current MaterialTheme, so
 * they follow whatever colour scheme encloses them.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import theme.AppFontFamily

object LearnComposables2 {

    val titleComposable: @Composable () -> Unit = {
        Text(
            text = "Learn",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
    }

    /**
     * The icon sits on the left and the text stack on the right. The row centres both vertically,
     * so the padded icon (60 dp tall) sets the row height unless the two text lines are taller.
     */
    val surpriseComposable: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The padding is applied outside the size, so the icon draws at 40 dp but takes up 72
            // by 60 dp (40 + 2×16 wide, 40 + 2×10 tall).
            Image(
                painter = painterResource(R.drawable.dice_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .size(40.dp)
            )

            // Text column
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Surprise me",
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily

                )
                // This secondary line uses onSurfaceVariant and a smaller font size, so it reads
                // as a subtitle under the heading.
                Text(
                    text = "Tap for a random read",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                )

            }
        }

    }


}
