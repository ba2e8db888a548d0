/*
 * Composable that shows a food profile text, led by the names of the user's pets whose profiles
 * are not deleted, with horizontal padding and the app's text style.
 */
package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import com.torvavik.model.user.NewUserModel
import theme.AppColors

/**
 * The food product's note for the user's pets: the food profile text, addressed to the pets.
 */
@Composable
fun FoodProfileSection(user: NewUserModel, foodProfile: String, eventLogger: AnalyticsTracker) {
    // Deleted pet profiles are dropped; with no pets left, the prefix is empty and only the food
    // profile shows. For pets Max and Bella, joinToString gives "For Max, Bella: " before the
    // text.
    val pets = user.petProfiles.filter { !it.isDeleted }.map { it.name }
    Text(
        text = (if (pets.isEmpty()) "" else "For " + pets.joinToString() + ": ") + foodProfile,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.text,
        fontSize = 14.sp,
        fontFamily = AppFonts.fontFamily
    )
}
