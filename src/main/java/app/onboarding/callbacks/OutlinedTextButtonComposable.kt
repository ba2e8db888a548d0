package app.onboarding.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

internal object OutlinedTextButtonComposable {
    @Composable
    operator fun RowScope.invoke() {
        // The RowScope receiver means this can only be called inside a Row, such as a button's
        // content slot. Only horizontal padding is added.
        Text(
            text = "\u24d8 T n c",
            modifier = Modifier
                .padding(horizontal = 12.dp),
            color = o0_2.a_5.current.q(),
            fontSize = 14.sp,
            fontWeight = j3.b0_2.g,
            fontFamily = AppFonts.sansFamily
        )
    }
}
