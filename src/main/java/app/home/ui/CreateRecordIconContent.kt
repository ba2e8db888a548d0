/*
 * Draws a white 25 dp camera icon centered in the enclosing Box. It is declared as a BoxScope
 * extension so that align(Alignment.Center) is available, which means it can only be called from
 * inside a Box's content.
 */
package app.home.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

@Composable
fun BoxScope.CreateRecordIconContent() {
    Icon(
        painterResource(R.drawable.ios_camera_icon),
        contentDescription = "Create health record",
        modifier = Modifier.size(25.dp).align(Alignment.Center),
        tint = Color.White,
    )
}
