/*
 * Shows one session photo as a cropped, rounded square loaded by Coil's AsyncImage, with its label
 * centred beneath it in the secondary text colour.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import coil.compose.AsyncImage

/**
 * A square photo of the pet taken at a grooming session, with its label ("Before", "After")
 * under it. An empty url leaves a grey square.
 */
@Composable
fun SessionImage(modifier: Modifier = Modifier, imageUrl: String, label: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // An empty imageUrl becomes a null model, so nothing is loaded and only the
        // divider-coloured fill shows. aspectRatio(1f) makes the height equal the full width, clip
        // precedes background so that fill is rounded as well, and Crop fills the square by
        // cutting off whatever overflows.
        AsyncImage(
            model = imageUrl.ifEmpty { null },
            contentDescription = label,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.divider)
        )
        // The label sits 6 dp below the image and also serves as the image's content description
        // for screen readers.
        Text(
            text = label,
            modifier = Modifier.padding(top = 6.dp),
            color = AppColors.secondaryText,
            fontSize = 14.sp,
            fontFamily = AppFonts.sansFamily
        )
    }
}
