package app.petdetails.ui

import a1.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b3.b_2
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.feature_onboarding.presentation.pet_details_screen.SetStringValueAction
import d2.a_2
import d7.o_2
import f2.h_2
import g1.g
import i2.b0_2
import i2.z_2
import r1.z1_2
import v0.q0
import v2.f_2

/**
 * Draws one entry of names; selectedName is shared by all items and holds the selection.
 */
class PetAvatarItem(val selectedName: z1_2<String>, val names: List<String>) {
    @Composable
    operator fun invoke(scope: c_2, index: Int) {
        // index must lie within names, or this throws.
        val name = names[index]
        // The selected avatar gets a tinted circular background.
        val background =
            if (name == PetDetailsActivity.selectedAvatar(selectedName)) b0_2.c(0xFFE3F2FD) else z_2.f
        // A fixed 64 dp box; the image fills it and the tick overlays a corner.
        Box(
            Modifier.size(64.dp)
                .background(background, g.a),
        ) {
            // Keyed on selectedName and name, so a slot reused for another name gets a fresh
            // action.
            val onClick = remember(selectedName, name) { SetStringValueAction(selectedName, name) }
            // The name itself is the image model.
            o_2.a(
                model = name,
                contentDescription = "Avatar image",
                modifier =
                    h_2.a(Modifier, g.a).clickable(onClick = onClick).fillMaxSize(),
                contentScale = f_2.a_2.a,
            )
            // The tick compares selectedName.value directly, while the background goes through
            // selectedAvatar.
            if (name == selectedName.value) {
                q0.a(
                    painter = b_2.a(com.app.torvavik.R.drawable.ic_purple_tick),
                    contentDescription = "Selected Tick",
                    modifier =
                        Modifier.align(a_2.a_3.i).size(16.dp),
                )
            }
        }
    }

}
