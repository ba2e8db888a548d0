/*
 * Draws one pet as a tappable column, with a 60dp circular photo loaded by Coil above the pet's
 * name; tapping it passes the pet to onClick.
 */
package petcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.torvavik.model.user.NewPetModel

/** A pet of the family row: its round photo (or the default) over its name; a tap hands the pet on. */
@Composable
fun PetCard(pet: NewPetModel, onClick: (NewPetModel) -> Unit) {
    // clickable sits on the Column, so a tap on either the photo or the name counts.
    Column(
        modifier = Modifier.clickable { onClick(pet) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null or empty profilePicUrl falls back to AppUtils.getDefaultPetImage(), so Coil is
        // never given an empty URL.
        AsyncImage(
            model = pet.profilePicUrl.takeUnless { it.isNullOrEmpty() } ?: AppUtils.getDefaultPetImage(),
            contentDescription = pet.name,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
        )
        Text(text = pet.name, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface)
    }
}
