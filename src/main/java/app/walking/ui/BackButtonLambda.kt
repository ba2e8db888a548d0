/*
 * Draws the filled Material back arrow icon, with "back" as its description for accessibility
 * services.
 */
package app.walking.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

@Composable
fun BackButtonLambda() {
    val res = Icons.Filled.ArrowBack
    Icon(
        imageVector = res,
        contentDescription = "back",
    )
}
