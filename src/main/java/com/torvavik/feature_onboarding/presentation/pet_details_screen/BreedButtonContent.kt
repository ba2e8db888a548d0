/*
 * Draws the inside of a breed picker button, with the chosen breed's name (or gray placeholder
 * text when none is set) on the left and a gray down-arrow icon on the right. The label reads the
 * shared MutableState<BreedModel> during composition, so writing a new breed into that state
 * redraws it.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.torvavik.screens.onboarding.model.BreedModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.design.fonts.AppFonts

private class BreedButtonContent(private val breed: MutableState<BreedModel>) {
    /**
     * Content is an extension on RowScope, so it can only be called inside a Row's content lambda,
     * such as a button's content slot.
     */
    @Composable
    fun RowScope.Content() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // SpaceBetween pushes the text to the start and the 24dp arrow to the far end, and Top
            // aligns the tops of the two.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Placeholder text and colour until a breed has been chosen
                val breedName = breed.value.name.let { if (it.isBlank()) "eg., Golden Retriever" else it }
                // Gray is used only when the name is empty. A name made only of spaces shows the
                // placeholder text in the onSurface colour, because the line above tests isBlank.
                val textColor = if (breed.value.name.isEmpty()) Color.Gray else MaterialTheme.colorScheme.onSurface
                Text(
                    text = breedName,
                    fontSize = 16.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.Medium,
                    color = textColor
                )
                Icon(
                    painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "down arrow",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Gray
                )
            }
        }
    }
}
