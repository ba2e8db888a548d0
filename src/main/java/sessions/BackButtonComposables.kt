/*
 * Holds the back icon as a composable lambda value, so it can be passed wherever a slot of type
 * @Composable () -> Unit is expected.
 */
package sessions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.vectorResource
import com.app.sploot.R

/**
 * Padding is applied before size, so the 20dp icon sits inside 14dp on each side and takes 14 + 20
 * + 14 = 48dp square.
 */
val backButtonLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier
            .padding(14.dp)
            .size(20.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
}
