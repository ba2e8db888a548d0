/*
 * Trailing clear button for a search field. It is composed only while the query is non-empty, and
 * tapping it runs ClearTextAction to set the query to an empty string, which makes the next
 * recomposition drop the button again.
 */
package app.shop.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SearchFieldContent(
    queryText: MutableState<String>,
) {
    if (queryText.value.isNotEmpty()) {
        // remember keyed on queryText reuses one ClearTextAction per state object and builds a new
        // one only when a different state is passed.
        val clearText: () -> Unit = remember (queryText) { ClearTextAction(queryText) }
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear text",
            modifier = Modifier
                .size(15.dp)
                .clickable(onClick = clearText),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
