package app.shop.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

// The search bar's actions and the placeholder shown while a search runs (MainViewContent).

/** The back arrow leaves the search. */
class BackClickAction(private val activity: SearchShopActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** Done on the keyboard commits the typed text as the query (SearchTextCommit) and hides the keyboard. */
class SearchDoneAction(
    private val activity: SearchShopActivity,
    private val keywordState: MutableState<String>,
    private val queryText: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        SearchTextCommit(keywordState.value, queryText, isLoading, keywordState)()
        activity.hideKeyboard()
    }
}

/** One grey card standing in for a row of results. */
@Composable
fun LoadingPlaceholder() {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(160.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
    )
}
