/*
 * Provides two stateless building blocks for session screens. One is a full-width row with an icon
 * and label at the start and a grey arrow at the end. The other is a column with a square,
 * rounded, bordered image above a bold label. Both apply the caller's modifier to their outer
 * layout and load images through Coil's AsyncImage.
 */
package sessions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util3.AppUtils
import app.design.fonts.imageBorderColor
import app.design.fonts.labelTextColor
import app.design.fonts.sansFamily
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource
import com.app.sploot.R

/**
 * The caller's modifier is followed by fillMaxWidth, so this row always spans its parent's width.
 */
@Composable
fun phoneIconRow(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes phoneIconRes: Int
) {
    // SpaceBetween keeps the icon-and-label group at the start and pushes the arrow to the far
    // end, whatever the label's length.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = phoneIconRes,
                contentDescription = "phone icon",
                modifier = Modifier.size(26.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = sansFamily,
            )
        }
        // The arrow reuses the label as its content description, so each row's arrow is announced
        // by its own label.
        Icon(
            painter = painterResource(R.drawable.right_arrow),
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = Color.Gray
        )
    }
}

/**
 * Here the caller's modifier sets the width, and the image's height follows from it.
 */
@Composable
fun imageWithLabel(
    modifier: Modifier = Modifier,
    image: String,
    label: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) makes the image as tall as it is wide. Clip and border share the same
        // 10dp rounded shape, so the border follows the cropped corners. Crop fills that square
        // without stretching.
        AsyncImage(
            // An empty image URL falls back to a generated avatar
            model = image.ifEmpty { AppUtils.randomAvatarRes() },
            contentDescription = label,
            modifier = Modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, imageBorderColor, RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = label,
            color = labelTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = sansFamily,
        )
    }
}
