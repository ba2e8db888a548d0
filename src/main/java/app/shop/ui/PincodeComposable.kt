package app.shop.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import j3.b0_2

object PincodeComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val color = MaterialTheme.colorScheme.k()
        // Static label text; only its color changes with the theme.
        Text("Pincode", color = color, fontSize = 15.sp, fontWeight = b0_2.k, fontFamily = AppFonts.sansFamily)
    }
}
