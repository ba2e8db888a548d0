/*
 * Lays out a help screen for one SingleFaq: a full-screen column holding a header row, a one-dp
 * divider and a padded scrolling list built by FaqLazyListContent.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.home.SingleFaq
import app.design.fonts.AppFonts

// Header with back button, image and title, a divider line and the FAQ list below
@Composable
fun SingleFaqContent2(faq: SingleFaq) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.s)
            .fillMaxSize()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon drawing is a shared lambda from SingleFaqSingletons; only the click action,
            // FaqIconClick(faq), depends on this faq.
            IconButton(onClick = FaqIconClick(faq), content = SingleFaqSingletons.iconButtonContent)
            // Padding comes after the fixed 73 by 53 dp size, so it eats into that box: the image
            // gets 43 by 43 dp (73 − 2×15 wide, 53 − 2×5 tall), and Crop fills that square by
            // trimming overflow.
            AsyncImage(
                model = R.drawable.sos,
                contentDescription = "",
                modifier = Modifier
                    .width(73.dp)
                    .height(53.dp)
                    .padding(horizontal = 15.dp)
                    .padding(vertical = 5.dp),
                contentScale = ContentScale.Crop
            )
            Text(
                "Help!",
                color = MaterialTheme.colorScheme.i,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.family
            )
        }
        // A full-width Spacer, 1 dp tall with a background color, draws a horizontal divider
        // between header and list.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.k)
        )
        // The 16 dp horizontal inset applies only to the list; the header row and divider still
        // span the full width.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            content = FaqLazyListContent(faq)
        )
    }
}
