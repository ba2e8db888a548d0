package com.torvavik.screens.business

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.design.fonts.AppFonts

/** The label of the review form's send button. */
@Composable
fun postButton() {
    Text(text = "Post", fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
}
