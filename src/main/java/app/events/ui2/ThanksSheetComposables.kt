/*
 * Holds the content of the thanks sheet as a composable lambda with a ColumnScope receiver, so a
 * caller's column-based slot can invoke it. It lays out a centred column with a two-line heading,
 * a supporting line and a dog illustration. Fixed spacers separate them and pad the top and
 * bottom. All sizes are fixed dp and sp values, so the layout does not scale with the screen
 * beyond text wrapping.
 */
package app.events.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import app.design.fonts.AppFonts
import com.app.sploot.R

/**
 * The inner Column sets its own full width and horizontal centring instead of relying on the
 * alignment of the scope that receives this lambda.
 */
internal val thanksSheetContent: @Composable ColumnScope.() -> Unit =
    {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(26.dp))

            // The embedded newline splits the heading into two lines. A lineHeight equal to the
            // 32sp font size keeps those lines tight. fillMaxWidth together with center alignment
            // centres each line inside the 16dp side padding.
            Text(
                text = "Thanks for being\npart of the event",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.verveineFamily,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )

            Spacer(modifier = Modifier.height(4.dp))

            // This text does not fill the width, so the column's alignment centres it. The 40dp
            // side padding takes 80dp off its wrapping width.
            Text(
                text = "You showing up for your pup makes all the difference!",
                modifier = Modifier.padding(horizontal = 40.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A fixed 185dp square, whatever the screen width.
            Image(
                painter = painterResource(R.drawable.img_done_dog),
                contentDescription = "dog image",
                modifier = Modifier.size(185.dp)
            )
            // The bottom gap keeps the image off the lower edge of the container.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
