/*
 * Draws one entry of a lazy avatar list: a 64 dp circle showing the image loaded from the name,
 * with a click handler built from the shared selectedName state and this name. Every item reads
 * the same state. A change to it recomposes the items that read it, which moves the tinted
 * background and the tick.
 */
package app.petdetails.ui

import androidx.compose.foundation.lazy.LazyItemScope as c_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.feature_onboarding.presentation.pet_details_screen.SetStringValueAction
import androidx.compose.runtime.MutableState as z1_2

class PetAvatarItem(val selectedName: z1_2<String>, val names: List<String>) {
    @Composable
    operator fun invoke(scope: c_2, index: Int) {
        // Throws IndexOutOfBoundsException if index is outside names, so the list's item count
        // must match names.size.
        val name = names[index]
        // The selected avatar gets a tinted circular background.
        val background =
            if (name == PetDetailsActivity.selectedAvatar(selectedName)) Color(0xFFE3F2FD) else Color.Transparent
        Box(
            Modifier.size(64.dp)
                .background(background, CircleShape),
        ) {
            // Keyed on the state and the name, so the click action is rebuilt only when either of
            // them changes, not on every recomposition.
            val onClick = remember(selectedName, name) { SetStringValueAction(selectedName, name) }
            AsyncImage(
                model = name,
                contentDescription = "Avatar image",
                modifier =
                    Modifier.clip(CircleShape).clickable(onClick = onClick).fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Reading selectedName.value here ties this item to the state, so the 16 dp tick in
            // the bottom-end corner appears or disappears as the selection changes.
            if (name == selectedName.value) {
                Image(
                    painter = painterResource(com.app.torvavik.R.drawable.ic_purple_tick),
                    contentDescription = "Selected Tick",
                    modifier =
                        Modifier.align(Alignment.BottomEnd).size(16.dp),
                )
            }
        }
    }

}
