/*
 * Shows text in the primary colour, cut off after two lines with an ellipsis when it runs longer.
 */
package com.torvavik.screens.business

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import theme.AppColors

@Composable
fun StringTextComposable(text: String) {
	val color = AppColors.primary
	Text(
			text = text,
			color = color,
			overflow = TextOverflow.Ellipsis,
			maxLines = 2
	)
}
