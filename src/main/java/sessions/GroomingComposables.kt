/*
 * Holds reusable composable lambdas for grooming screens: a tall spacer for lazy lists and two
 * differently styled versions of the same back icon.
 */
package sessions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R
import androidx.compose.ui.graphics.Color

object GroomingComposables {

    /**
     * Top padding on an empty Spacer gives it 150dp of height, pushing later list items down.
     */
    val spacerItemContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.padding(top = 150.dp))
    }

    /**
     * Rotated 180 degrees so the drawable points the other way, at 15dp and tinted black whatever
     * the theme.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier
                .size(15.dp)
                .rotate(180f),
            tint = Color.Black
        )
    }

    /**
     * Unrotated and larger at 18dp, tinted from the current color scheme's onSurface instead of a
     * fixed color.
     */
    val backIconTintContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
