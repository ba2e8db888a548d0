/*
 * Renders one poll entry per list index by unpacking the entry's image resource, title and
 * subtitle and drawing them as an elevated, rounded Card whose content is built by PollOptionItem.
 */
package app.lanvaro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PollItemsBuilder(
    private val items: List<Pair<Int, Pair<String, String>>>,
    private val owner: LanvaRoFragment
) {
    @Composable
    operator fun invoke(scope: Any?, index: Int) {
        // Each entry is Pair(imageResId, Pair(title, subtitle)); an index outside items throws
        // IndexOutOfBoundsException.
        val (imageResId, strings) = items[index]
        val title = strings.first
        val subtitle = strings.second
        Card(
            modifier = Modifier.padding(4.dp).fillMaxWidth(),
            shape = RoundedCornerShape(12),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            // The Card's content lambda supplies the ColumnScope that PollOptionItem takes.
            PollOptionItem(owner, title, imageResId, subtitle)(this)
        }
    }
}
