/*
 * Renders a fixed-height brown card that holds a paragraph of body text, with the card centred
 * horizontally at the top of a column. Only the string comes from the caller; the theme supplies
 * the text colour, and every other size, colour and font is fixed here.
 */
package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFontFamily as appFontFamily

/**
 * Shows [text] inside a rounded, padded box of fixed height.
 * Extracted from [UserIntentActivity].
 */
@Composable
internal fun TextContent(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Background comes before padding, so the 12dp inset sits inside the coloured shape;
        // height applies inside that padding, making the card 180 + 2×12 = 204dp tall, with
        // corners rounded at 8 percent.
        Box(
            modifier = Modifier
                .background(color = Color(0xFF5B2C06), shape = RoundedCornerShape(8))
                .padding(12.dp)
                .height(180.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A 21sp line height on 14sp text gives 1.5× line spacing.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                lineHeight = 21.sp
            )
        }
    }
}
