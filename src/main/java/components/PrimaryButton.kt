/*
 * Wraps a Material 3 Button in the onboarding look: corners rounded by cornerRadius, a container
 * colour from the caller or AppColors.buttonBackground, and a centred medium-weight label. The Int
 * sizes become dp and sp here, so callers pass bare numbers, e.g. cornerRadius 12 gives 12.dp
 * corners.
 */
package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * The filled button that moves an onboarding screen on. contentModifier sizes the label inside it;
 * cornerRadius is in dp and fontSize in sp.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    containerColor: Color = AppColors.buttonBackground,
    cornerRadius: Int = 12,
    fontSize: Int = 16,
) {
    // modifier sizes and places the whole button, while contentModifier reaches only the label
    // inside it; the content colour is always AppColors.buttonContent, whichever container colour
    // is passed.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = AppColors.buttonContent),
    ) {
        // The label sets no colour, so it takes the button's content colour; textAlign centres it
        // within whatever width contentModifier gives it, and the default fontSize 16 renders at
        // 16.sp.
        Text(
            text = text,
            modifier = contentModifier,
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.sansFamily,
            textAlign = TextAlign.Center,
        )
    }
}
