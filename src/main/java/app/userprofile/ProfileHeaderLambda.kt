/*
 * Builds the profile header shown as one lazy-list item: a rounded card with a vertical gradient
 * holding the user's photo, name, a "Show profile" link, a "My Family" label and a horizontal row
 * of pets followed by a settings icon. The photo URL and name are read from userState.value during
 * composition, so writing a new model to that MutableState recomposes the header. The photo and
 * link clicks use handler objects built from the same SettingInProfile, and PetsRowLambda fills
 * the pets row from the pets list.
 */
package app.userprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import theme.AppFontFamily as appFontFamily
import theme.linkTextColor
import app.util3.AppUtils

/**
 * Profile header card: photo, name, "Show profile" link and the pets row.
 */
class ProfileHeaderLambda(
    private val userState: MutableState<NewUserModel>,
    private val profile: SettingInProfile,
    private val pets: List<NewPetModel>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Modifier order matters here. Padding comes before clip, so the 16 dp and 8 dp margins
        // stay outside the card, and clip comes before background, so the gradient is cut to the
        // 16 dp corners. The last two gradient stops are both white, so with evenly spaced stops
        // the tint fades out over the top half and the bottom half is plain white.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFFD38F61), Color(0xFFFFFFFF), Color(0xFFFFFFFF))
                    )
                )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(18.dp))

                // profile photo, or the default image when the user has none
                val photoUrl = userState.value.photoUrl
                // A null or empty photoUrl falls back to AppUtils.defaultProfileImage(). The
                // border is drawn over the 100 dp image as a 3 dp ring and is not cut by the later
                // clip, while clickable comes after clip, so the tap ripple stays inside the
                // circle.
                AsyncImage(
                    model = photoUrl.takeUnless { it.isNullOrEmpty() } ?: AppUtils.defaultProfileImage(),
                    contentDescription = "user profile",
                    modifier = Modifier
                        .border(3.dp, MaterialTheme.colorScheme.surface, CircleShape)
                        .size(100.dp)
                        .clip(CircleShape)
                        .clickable(onClick = ProfilePhotoClick(profile))
                )

                // Shows an empty text when the name is null.
                Text(
                    text = userState.value?.name ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    letterSpacing = (-0.23).sp,
                    lineHeight = 18.sp
                )

                // The "Show profile" link below sets indication to null, so a tap shows no ripple.
                // Its interaction source is remembered so the same instance survives
                // recomposition. Padding comes before clickable, so the 8 dp around the text is
                // not part of the tap target.
                Spacer(modifier = Modifier.size(8.dp))

                // "Show profile >"
                Text(
                    text = "Show profile >",
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = ShowProfileClick(profile)
                        ),
                    color = linkTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )

                // "My Family" label
                Text(
                    text = "My Family",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.size(18.dp))

                // contentPadding adds 16 dp before the first item and after the last one, and
                // spacedBy adds 16 dp only between neighbours. PetsRowLambda emits one item per
                // pet and then the settings icon, so three pets give four items.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = PetsRowLambda(pets, profile)
                )

                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
