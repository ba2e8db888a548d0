/*
 * Draws the health records screen with a header row holding a back button and title, a divider,
 * and a two-column grid filled by healthRecordItems. A round add button floats over the bottom end
 * corner. The outer Box stacks these layers, so the button overlays the grid rather than taking
 * layout space. Taps go to the HealthrecordsNew instance through its finish and onAddRecordClick
 * methods.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew
import app.design.fonts.appFontFamily
import theme.buttonBackgroundColor

@Composable
fun `HealthrecordsContentLambda`(healthrecords: HealthrecordsNew, petModel: MutableState<NewPetModel?>) {
    // Box lets the second Column align itself to BottomEnd on top of the first, which fills the
    // whole size.
    Box {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.onSurfaceVariant)
                .fillMaxSize()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back button calls finish directly on the screen instance.
                IconButton(onClick = { healthrecords.finish() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
                Text(
                    "Health Records",
                    Modifier.padding(
                        start = 12.dp
                    ),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = appFontFamily
                )
            }
            // A full-width 1 dp line in onTertiary separates the header from the grid.
            Spacer(
                Modifier.fillMaxWidth().height(
                    1.dp
                ).background(MaterialTheme.colorScheme.onTertiary)
            )
            // GridCells.Fixed(2) gives two equal-width columns at any screen width; only the end
            // edge gets the 12 dp padding.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().padding(
                    end = 12.dp
                )
            ) {
                // Grid cells are built by healthRecordItems from the pet state and the screen
                // instance.
                healthRecordItems(petModel, healthrecords)
            }
        }
        // Floating add button in the bottom end corner
        Column(
            Modifier.padding(
                end = 25.dp,
                bottom = 40.dp
            ).align(Alignment.BottomEnd)
        ) {
            // The Box background draws the 50 dp circle, and the IconButton inside supplies the
            // icon and the touch target.
            Box(
                Modifier
                    .background(buttonBackgroundColor, CircleShape)
                    .size(50.dp)
            ) {
                IconButton(onClick = { healthrecords.onAddRecordClick() }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }
}
