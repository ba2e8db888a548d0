package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
    val onCompleteProfile: () -> Unit,
)

/**
 * The header of the user's own profile: bio, pet names, the edit and share buttons, and while steps
 * of CompleteProfileActivity are open (name and city, photo, pet photos) those steps in CompleteProfile's pager.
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
        val pets = user.petProfiles.filter { !it.isDeleted }
        val tasks = listOfNotNull(
            "Add your name and city".takeIf { user.name.isNullOrBlank() || user.address?.city?.name.isNullOrEmpty() },
            "Add a profile photo".takeIf { user.photoUrl.isNullOrEmpty() },
            "Add your pets' photos".takeIf { pets.isEmpty() || pets.any { it.profilePicUrl.isNullOrBlank() } },
        )
        if (tasks.isNotEmpty()) Column(modifier = Modifier.padding(top = 10.dp).clickable(onClick = callbacks.onCompleteProfile)) {
            Text(text = "Complete your profile")
            CompleteProfile(tasks)
        }
    }
}
