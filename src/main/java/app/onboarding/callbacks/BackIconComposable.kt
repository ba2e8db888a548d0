package app.onboarding.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.sploot.R

internal object BackIconComposable {
    @Composable
    operator fun invoke() {
        // 14 dp padding on each side of the 20 dp icon gives a 48 dp square (14 + 20 + 14).
        Icon(
            b3.e_2.b(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier
                .padding(14.dp)
                .size(20.dp),
            tint = i2.z_2.e
        )
    }
}
