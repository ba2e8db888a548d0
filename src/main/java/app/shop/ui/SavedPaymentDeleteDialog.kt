/*
 * Composable confirmation prompt for removing a saved payment method: a rounded card in the
 * surface colour holding a centred question, a thin divider and a Yes/No row. The class keeps the
 * screen's model state, a confirmation flag and the activity, and hands them to
 * ConfirmDeleteAction on Yes and to CancelDeleteAction on No. The dialog itself writes no state;
 * it is drawn by calling invoke inside a composition.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import app.design.fonts.AppFonts

/**
 * Instances are called as a composable through the invoke operator; the three references are only
 * passed on to the click actions.
 */
class SavedPaymentDeleteDialog(
    private val modelState: MutableState<SavedPaymentMethodsModel>,
    private val confirmState: MutableState<Boolean>,
    private val activity: SavedPaymentMethodsActivity
) {
    @Composable
    operator fun invoke() {
        // Column holding the question, a divider and the answer row
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))) {
            // The question is centred, with 20 dp above, 16 dp below and 30 dp on each side.
            Text(
                "Are you sure you want to remove this payment method?",
                modifier = Modifier.padding(top = 20.dp, bottom = 16.dp).padding(horizontal = 30.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center
            )
            // A full-width divider 0.5 dp tall, in the surfaceVariant colour, separates the
            // question from the answers.
            Box(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colorScheme.surfaceVariant))
            // Row with the "Yes" and "No" answers; "Yes" is red.
            Row(modifier = Modifier.padding(top = 16.dp, bottom = 20.dp)) {
                // weight(1f, true) on both answers splits the row into equal halves that each fill
                // their share. Yes receives only the activity and the model state.
                Text(
                    "Yes",
                    modifier = Modifier.weight(1f, true).clickable(onClick = ConfirmDeleteAction(activity, modelState)),
                    color = Color.Red,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center
                )
                // No is the only action given confirmState. Both actions are built afresh each
                // time this composable runs.
                Text(
                    "No",
                    modifier = Modifier.weight(1f, true).clickable(onClick = CancelDeleteAction(confirmState, modelState, activity)),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
