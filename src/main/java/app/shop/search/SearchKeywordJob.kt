/*
 * Builds a JSON parameter object holding one keyword. It then passes a SearchShopResultHandler,
 * made from the activity's view model and those params, to viewModelLaunchOnIo.
 */
package app.shop.search

import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import app.util3.viewModelLaunchOnIo
import app.shop.ui.SearchShopResultHandler
import com.google.gson.JsonObject
import androidx.compose.runtime.MutableState

class SearchKeywordJob(
    private val activity: SearchShopActivity,
    private val keywordState: MutableState<String>
) {
    fun launch() {
        val params = JsonObject()
        // An empty query falls back to a default keyword
        val keywordValue = if (keywordState.value.isEmpty()) {
            "food"
        } else {
            keywordState.value
        }
        params.addProperty("keyword", keywordValue)
        val viewModel = activity.viewModel
        // The keyword is read once here, so later edits to keywordState do not alter this request.
        viewModel.viewModelLaunchOnIo(SearchShopResultHandler(viewModel, params))
    }
}
