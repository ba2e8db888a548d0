/*
 * Composable for one row of the experts lazy list: a full-width card that draws the expert at
 * index through LearnCardContent, followed by a spacer.
 */
package app.lanvaro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.learn.ExpertPanelModel

class LearnItemsContent(private val learnState: MutableState<ExpertPanelModel>, private val owner: LanvaRoFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The Int overload of RoundedCornerShape takes a percentage, so the corners are 15 percent
        // of the card's smaller side, not a fixed dp.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            shape = RoundedCornerShape(15),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // A fresh LearnCardContent is built on each composition and invoked at once with the
            // card's ColumnScope.
            LearnCardContent(owner, index, learnState)(this)
        }
        // The spacer sits outside the card, adding 6dp below it on top of the card's 4dp vertical
        // padding.
        Spacer(Modifier.size(6.dp))
    }
}
