/*
 * Lays out grooming service models as a grid: a column of rows, each with up to columns equally
 * weighted cells, whose content comes from the caller's itemContent lambda, given the model and
 * its position in items. Full rows are drawn first, then one shorter row for any leftover items.
 */
package app.shop.services

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.shop.model.GroomingServicesModel

@Composable
fun renderGroomingServicesGrid(
    items: List<GroomingServicesModel>,
    columns: Int = 4,
    itemContent: @Composable (GroomingServicesModel, Int) -> Unit
) {
    // With 10 items and 4 columns, rows is 2 and remainder is 2, so indices 0 to 7 fill two full
    // rows and 8 and 9 form the last row; columns of 0 makes this division throw
    // ArithmeticException.
    val rows = items.size / columns
    val remainder = items.size % columns

    Column(modifier = Modifier.fillMaxWidth()) {
        // Render full rows
        for (row in 0 until rows) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                for (col in 0 until columns) {
                    val index = row * columns + col
                    if (index < items.size) {
                        // Cells in columns 1 to 3 get a 6dp start gap from their left neighbour;
                        // with more than 4 columns, later cells get none.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .then(if (col in 1..3) Modifier.padding(start = 6.dp) else Modifier)
                        ) {
                            itemContent(items[index], index)
                        }
                    }
                }
            }
        }

        // Render the last, partly filled row
        if (remainder > 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                for (col in 0 until columns) {
                    val index = rows * columns + col
                    if (index < items.size) {
                        // Only existing items get a Box, so their equal weights split the whole
                        // width among fewer cells, making last-row cells wider than those above.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .then(if (col == 1) Modifier.padding(horizontal = 6.dp) else Modifier)
                        ) {
                            itemContent(items[index], index)
                        }
                    }
                }
            }
        }
    }
}
