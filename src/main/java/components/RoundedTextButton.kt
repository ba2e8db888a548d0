package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box

/**
 * A text button with rounded corners: cornerRadius is in percent of the button's height and
 * fontSize in sp. modifier places the button, buttonModifier sizes it.
 */
@Composable
fun RoundedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    cornerRadius: Int,
    fontSize: Int,
    fontWeight: FontWeight,
) {
    Box(modifier = modifier) {
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        ) {
            Text(text = text, color = textColor, fontSize = fontSize.sp, fontWeight = fontWeight)
        }
    }
}
