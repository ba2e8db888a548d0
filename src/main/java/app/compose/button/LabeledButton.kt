/*
 * Renders a Material 3 button whose content is a centered row: an optional icon, then a text label
 * in the app's sans font family. Callers set colors, corner rounding, font size and weight, line
 * limit and border through parameters that all have defaults. The composable passes only onClick,
 * enabled and modifier straight through to the underlying Button.
 */
package app.compose.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts.sansFamily
import app.onboarding.callbacks.BorderColor

/**
 * fontSize is read as sp and borderWidth as dp; the default cornerRadius of 38 rounds each corner
 * by 38 percent of the shorter side, so a 48dp-high button gets corners of about 18dp. When
 * photoState is null and borderWidth is above zero, the border is borderWidth dp wide in
 * textColor; a non-null photoState wins over borderWidth.
 */
@Composable
fun LabeledButton(
    text: String, onClick: () -> Unit,
    enabled: Boolean = true, textModifier: Modifier = Modifier,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.buttonBackground,
    textColor: Color = AppColors.buttonContent, @DrawableRes iconRes: Int? = null,
    cornerRadius: Int = 38, fontSize: Int = 17, maxLines: Int = 10, fontWeight: FontWeight? = FontWeight.W700,
    photoState: BorderColor? = null, borderWidth: Int = 0
) {
    // A disabled button always uses AppColors.buttonDisabled, whatever backgroundColor is passed,
    // while the content color stays unchanged. A 1dp border in photoState's color is drawn only
    // when photoState is non-null. Only horizontal padding is set; the vertical padding is zero.
    Button(
        onClick = onClick, modifier = modifier,
        enabled = enabled,
        // cornerRadius is in percent
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) backgroundColor else AppColors.buttonDisabled,
            contentColor = textColor,
        ),
        border = photoState?.let { BorderStroke(1.dp, it.color) }
            ?: if (borderWidth > 0) BorderStroke(borderWidth.dp, textColor) else null,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn only when iconRes is given and is tinted with textColor to match
            // the label; its null contentDescription leaves the label to describe the button to
            // accessibility services.
            iconRes?.let {
                Icon(
                    painter = painterResource(id = it), contentDescription = null,
                    modifier = Modifier.padding(end = 10.dp), tint = textColor,
                )
            }
            // A long label wraps up to maxLines lines (10 by default), and the last visible line
            // ends in an ellipsis; textModifier affects only the label, while modifier affects the
            // whole button.
            Text(
                text = text, modifier = textModifier,
                color = textColor, fontFamily = sansFamily,
                fontWeight = fontWeight, fontSize = fontSize.sp,
                overflow = TextOverflow.Ellipsis, maxLines = maxLines,
            )
        }
    }
}
