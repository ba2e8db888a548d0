/*
 * Renders the body of a sheet where the user picks a picture for their pet, driven by three state
 * holders passed in by the caller. Tapping the picture area launches the system content picker for
 * any image type, and a chosen URI is stored as a string in the shared image state. The picture
 * shown and the avatar row both receive that same image state. The heading reads the pet name
 * state and falls back to a generic phrase when it is empty. Pressing Save only clears the
 * visibility flag, leaving the chosen image in the caller's state.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import components.PrimaryButton
import theme.AppFontFamily
import theme.EditBadgeColor
import theme.EditIconTint
import theme.SaveButtonColor
import extensions.noRippleClickable

/**
 * The three states are owned by the caller. This class reads and writes them but never creates
 * them, so whatever it sets stays visible to the code that passed them in.
 */
class PetDetailsSheetContent(
    private val selectedImageUri: MutableState<String>,
    private val sheetVisible: MutableState<Boolean>,
    private val petName: MutableState<String>
) {

    /**
     * An operator extension on ColumnScope, so an instance can be called like a function inside a
     * Column. The layout below opens its own Column and does not use the outer scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // GetContent hands back null when the user leaves the picker without choosing. In that
        // case the current image is kept, and only a real URI overwrites the state.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                selectedImageUri.value = uri.toString()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // With an empty name the heading reads "Add your pet's picture ", and with a name such
            // as Max it reads "Add Max's picture ".
            val dynamicName = if (petName.value.isEmpty()) "your pet" else petName.value

            Text(
                "Add $dynamicName\u2019s picture ", modifier = Modifier.padding(
                    top = 0.dp,
                    bottom = 3.dp
                ),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontFamily,
                letterSpacing = (-1.28).sp
            )
            Text(
                "Your pet deserves some fame too!", modifier = Modifier.padding(
                    start = 20.dp, end = 20.dp
                ),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.size(14.dp))

            // Tapping the picture opens the image picker
            Box(
                modifier = Modifier
                    .height(100.dp)
                    .width(104.dp)
                    .noRippleClickable { launcher.launch("image/*") }
            ) {
                // The model is the stored URI string, whether it came from the picker or from
                // elsewhere. The 100dp image is aligned to the start of a 104dp-wide box, and the
                // badge is aligned to the box's bottom-end corner.
                AsyncImage(
                    model = selectedImageUri.value,
                    contentDescription = "Selected Avatar",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(100.dp)
                        .padding(4.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                // The edit badge is declared after the image, so it draws on top of it. The badge
                // has no click handler of its own, and tapping the box still opens the picker.
                Box(
                    modifier = Modifier
                        .background(EditBadgeColor, CircleShape)
                        .size(24.dp)
                        .padding(5.dp)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_light_edit), contentDescription = "edit pencil",
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(16.dp),
                        tint = EditIconTint
                    )
                }
            }

            Text(
                "Select an avatar",
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.Start),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = AppFontFamily
            )
            // The row's content comes from BreedListLazyRowBuilder, which is given the same image
            // state that the picture above displays.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = BreedListLazyRowBuilder(selectedImageUri)
            )
            Spacer(Modifier.height(16.dp))
            // Save persists nothing itself; it only hides the sheet by setting the visibility
            // state to false, and the selected image stays in the caller's state.
            PrimaryButton(
                text = "Save",
                onClick = { sheetVisible.value = false },
                contentModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                containerColor = SaveButtonColor,
                cornerRadius = 12,
                fontSize = 16
            )
        }
    }

}
