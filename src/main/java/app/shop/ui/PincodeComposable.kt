/*
 * Shows the fixed label "Pincode" as a Material 3 Text in the onSurfaceVariant color, at 15sp,
 * weight 400, in the app sans font. The singleton object is the composable.
 */
package app.shop.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

object PincodeComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val color = MaterialTheme.colorScheme.onSurfaceVariant
        Text("Pincode", color = color, fontSize = 15.sp, fontWeight = FontWeight.W400, fontFamily = AppFonts.sansFamily)
    }
}
