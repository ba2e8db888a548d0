/*
 * Shows a modal bottom sheet that congratulates the user by first name and says a reward has been
 * unlocked. The caller passes a dismiss callback, which is the only way the sheet closes. Dragging
 * or tapping outside calls it, and so does the Continue button. The caller decides whether the
 * sheet stays shown after that call.
 */
package app.reward

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.compose.button.LabeledButton
import theme.AppColors
import app.design.fonts.AppFonts

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardSheet(userName : String, dismiss: () -> Unit){
    // The theme background is read once here, so the sheet's container color follows the active
    // color scheme. The inner gradient covers it wherever the content reaches.
    val mainColor = MaterialTheme.colorScheme.background
    // Skipping the partially expanded state opens the sheet fully at once. A null drag handle
    // draws no grab bar at the top. The scrim dims the screen behind the sheet to half opacity.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState       = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape            = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp),
        containerColor   = mainColor,
        scrimColor       = Color.Black.copy(alpha = 0.5f),
        dragHandle       = null,
    ) {

        // Three colors spread evenly over the box's height. The tint starts at the top and reaches
        // white at the midpoint, then stays white through the lower half.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppColors.gradientStart,
                            Color.White,
                            Color.White
                        )
                    )
                )
        ){
            Box(
                modifier         = Modifier.padding(16.dp),
            ) {
                Column(
                    horizontalAlignment   = Alignment.CenterHorizontally,
                ) {

                    // The fixed 250 dp size sets the sheet's largest element, and the texts below
                    // are laid out under it.
                    Image(
                        painterResource(R.drawable.reward_image),
                        contentDescription = "Reward envelope",
                        modifier           = Modifier.size(250.dp),
                    )

                    Spacer(Modifier.size(20.dp))
                    // The name "Ana Maria" gives "Congratulations Ana !". A name with no space is
                    // used whole, because substringBefore returns the full string when the
                    // delimiter is missing.
                    Text(
                        // Greets the user by the first word of the name only
                        text       = "Congratulations ${userName.substringBefore(" ")} !",
                        color      = AppColors.accent,
                        fontSize   = 26.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.main,
                        textAlign  = TextAlign.Center,
                    )
                    Spacer(Modifier.size(16.dp))
                    Text(
                        text      = "Your reward has been unlocked",
                        color     = AppColors.accent,
                        fontSize  = 16.sp,
                        )

                    Spacer(Modifier.size(30.dp))
                    // This button reuses the same dismiss callback as the sheet's own dismiss
                    // request, so both paths close the sheet in the same way. Full width makes it
                    // span the 16 dp padded column.
                    LabeledButton(
                        text            = "Continue",
                        onClick         = dismiss,
                        textModifier    = Modifier.padding(vertical = 14.dp),
                        modifier        = Modifier.fillMaxWidth(),
                        backgroundColor = AppColors.accent,
                        fontSize        = 16
                    )

                    // Leaves space below the button so it does not sit flush against the bottom
                    // edge of the sheet.
                    Spacer(Modifier.size(40.dp))

                }
            }
        }

    }
}
