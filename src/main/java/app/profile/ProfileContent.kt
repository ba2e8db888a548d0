package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.model.user.NewUserModel

/**
 * What the buttons of the profile header do; the screen that shows the header supplies them.
 */
class ProfileCallbacks(
    val onEditProfile: () -> Unit,
    val onShareProfile: () -> Unit,
)

/**
 * The header of the user's own profile: bio, pet names and the edit and share buttons.
 */
@Composable
fun ProfileContent(user: NewUserModel, callbacks: ProfileCallbacks) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
        if (!user.bio.isNullOrBlank()) {
            Text(text = user.bio)
        }
        if (user.petProfiles.isNotEmpty()) {
            Text(text = user.petProfiles.joinToString { it.name })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.padding(top = 10.dp)) {
            Button(onClick = callbacks.onEditProfile, content = ProfileButtons.editProfileButton)
            Button(onClick = callbacks.onShareProfile, content = ProfileButtons.shareProfileButton)
        }
    }
}
