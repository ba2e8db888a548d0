/*
 * Handles the response of an article search. Only a response whose type has ordinal 0 is acted on.
 * Its data is cast to a results response of article models. The visible articles then go to the
 * fragment's article adapter, and the list, text and divider are shown; when nothing comes back,
 * those views are hidden instead. Both branches vibrate for 50.
 */
package app.search

import android.view.View
import app.util4.hide
import app.util4.show
import com.torvavik.model.home.ArticleModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse

class ArticlesResultsHandler(private val fragment: SearchFragment) : (NetworkResponse<*>) -> Unit {
    override fun invoke(resp: NetworkResponse<*>) {
        if (resp.type.ordinal == 0) {
            val response = resp.data as ResultsResponse<List<ArticleModel>>?
            val items = response?.data?.data
            // Null data and an empty list count alike, so both take the hiding branch.
            val isEmpty = items == null || items.isEmpty()
            if (!isEmpty) {
                fragment.articleAdapter.differ.submitList(response?.data?.data?.filter { al ->
                    (al as ArticleModel).isVisible
                }, null)
                fragment.binding.itemsContainer.visibility = View.GONE
                fragment.binding.itemsList.visibility = View.VISIBLE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.divider.show()
                SearchFragment.hideUi(fragment)
            } else {
                fragment.binding.itemsContainer.visibility = View.GONE
                fragment.binding.itemsList.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.GONE
                fragment.binding.divider.hide()
            }
            fragment.vibrate(50)
        }
    }
}
