/*
 * Renders one pet as a tappable column, with its photo clipped to a 60dp circle above its name. A
 * null or empty profilePicUrl falls back to AppUtils.getDefaultPetImage(). A tap logs
 * PublicPet_Clicked with the pet's name, then starts PetViewPublic with the whole pet model under
 * SELECTED_FEED.
 */
package app.profile

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.userProfilePublic.activities.PetViewPublic

/**
 * One pet in the row of a public profile: its round photo over its name; a tap opens the pet's
 * public page.
 */
@Composable
fun PetItemsList(petList: NewPetModel, analytics: AnalyticsTracker) {
    // The context is read during composition because a composition local cannot be read inside the
    // click callback, so the lambda captures it instead.
    val context = LocalContext.current
    Column(
        modifier = Modifier.clickable {
            analytics.logEvent("PublicPet_Clicked", name = petList.name)
            context.startActivity(Intent(context, PetViewPublic::class.java).putExtra("SELECTED_FEED", petList))
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // takeUnless turns an empty URL into null, so the elvis operator picks the default image
        // for both null and empty values.
        AsyncImage(
            model = petList.profilePicUrl.takeUnless { it.isNullOrEmpty() } ?: AppUtils.getDefaultPetImage(),
            contentDescription = petList.name,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
        )
        Text(text = petList.name, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
    }
}
