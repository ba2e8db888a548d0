/*
 * Builds the content of a bottom sheet for choosing characteristics: a title, a divider, a prompt,
 * a three-column grid of the screen's categories and a Confirm button. The grid reads and writes
 * the selected index and selected list through PetsGridContent. The button passes the same list,
 * the scope, the flow flag and the sheet state to PetsSheetConfirmAction. Grid and button
 * therefore act on one shared selection state.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.design.fonts.AppFonts
import com.torvavik.screens.home.PetsData
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because ModalBottomSheetState belongs to an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class PetsBottomSheetContent(val petsData: PetsData, val selectedPetIndex: MutableState<Int>, val selectedPetsList: MutableState<ArrayList<Int>>, val coroutineScope: CoroutineScope, val isFlowEnabled: MutableState<String>, val sheetState: ModalBottomSheetState) {
    /**
     * invoke is a ColumnScope extension declared inside this class. A caller needs this object in
     * scope and a ColumnScope receiver, for example with(content) { invoke() } inside a
     * column-scoped slot. It is not an operator, so it can't be called as content().
     */
    @Composable
    fun ColumnScope.invoke() {
        // The inner column centres each child horizontally. The grid uses fixed 3 columns with 6
        // dp gaps and 12 dp side padding, and the button spans the width inside 32 dp side
        // margins.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title has 17 dp of padding above and below it.
            Text(
                text = "Add Characteristics",
                modifier = Modifier
                    .padding(vertical = 17.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.Bold,
            )
            // A full-width spacer 1 dp tall, filled with the outline color, serves as the divider
            // between title and prompt.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.outline),
            )
            // The prompt text is padded 12 dp on every side.
            Text(
                text = "Choose a characteristic that perfectly captures your dog's unique personality!",
                fontFamily = AppFonts.sansFamily,
                modifier = Modifier
                    .padding(all = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
            )

            // Pets grid
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = PetsGridContent(
                    petsData,
                    selectedPetIndex,
                    selectedPetsList
                ),
            )

            // Action button
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(vertical = 20.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.buttonBackground
                ),
                onClick = PetsSheetConfirmAction(
                    petsData,
                    coroutineScope,
                    selectedPetsList,
                    isFlowEnabled,
                    sheetState,
                ),
                content = {
                    Text(
                        text = "Confirm",
                        fontFamily = AppFonts.sansFamily,
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 10.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp,
                    )
                },
            )
        }
    }
}
