/*
 * Draws the profile picture sheet around one piece of state, selectedAvatar, which the device
 * image picker writes, the preview image reads and the avatar row is also handed, so a new value
 * from the picker redraws the preview. Both states belong to the caller, and the content must be
 * placed inside a column scope. Saving only closes the sheet by clearing showAvatarSheet; nothing
 * else is stored here.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import app.compose.button.LabeledButton
import extensions.noRippleClickable as tappable
import theme.AppFontFamily
import theme.AvatarBadgeColor
import app.design.fonts.ButtonColor
import theme.IconTintColor

/**
 * Content of the profile picture bottom sheet: picture picker, avatar list and save button.
 */
@Composable
internal fun ColumnScope.UserDetailsSheetContent(
    selectedAvatar: MutableState<String>,
    showAvatarSheet: MutableState<Boolean>,
) {
    // The launcher is remembered so it survives recomposition. GetContent hands back null when the
    // user leaves the picker without choosing, and the null check then keeps the previous picture
    // instead of clearing it. What is kept is the URI string, which AsyncImage later loads.
    val launcher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) selectedAvatar.value = uri.toString()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "Add profile picture",
            modifier = Modifier.padding(bottom = 3.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            letterSpacing = (-1.28).sp,
        )
        Text(
            text = "Add a picture of yourself. Put a face to the name.",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(14.dp))
        // Tapping the picture opens the picker
        Box(
            modifier = Modifier
                .height(100.dp)
                .width(104.dp)
                .tappable { launcher.launch("image/*") }
        ) {
            // Loads whatever string selectedAvatar holds. The image is 100dp and padded by 4dp
            // before clipping, so the visible circle is 92dp across. Aligned to the start of a
            // 104dp-wide box, it leaves 4dp free on the right, which the badge uses to stick out
            // past the circle.
            AsyncImage(
                model = selectedAvatar.value,
                contentDescription = "Selected Avatar",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(100.dp)
                    .padding(4.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // Declared after the image so it is drawn on top of it. The 24dp circle with 5dp
            // padding on each side leaves 14dp for the icon, so the icon's 16dp size request is
            // held to 14dp. The badge has no click handler of its own; taps on it reach the
            // surrounding box and open the picker.
            Box(
                modifier = Modifier
                    .background(AvatarBadgeColor, CircleShape)
                    .size(24.dp)
                    .padding(5.dp)
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_light_edit),
                    contentDescription = "edit pencil",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(16.dp),
                    tint = IconTintColor,
                )
            }
        }
        // Alignment.Start overrides the column's centred alignment for this heading only, so it
        // sits flush left above the avatar row.
        Text(
            text = "Select an avatar",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // CategoryRowContent(selectedAvatar) yields a builder that is applied to this
            // LazyRow's scope to add the avatar items. It receives the same state object the
            // picker writes.
            CategoryRowContent(selectedAvatar)(this)
        }
        Spacer(Modifier.height(16.dp))
        // Save only hides the sheet. Whatever selectedAvatar holds at that moment stays with the
        // caller, so leaving the sheet any other way keeps the same value.
        LabeledButton(
            text = "Save",
            onClick = { showAvatarSheet.value = false },
            textModifier = Modifier.padding(vertical = 14.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            backgroundColor = ButtonColor,
            cornerRadius = 12,
            fontSize = 16,
        )
    }
}
