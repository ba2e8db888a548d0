/*
 * Acts only on a response whose type has ordinal 0. It shows the found posts as one static page in
 * the third list, then vibrates, attaches the users adapter to the fourth list and calls hideUi.
 * Responses of other types are ignored.
 */
package app.search

import android.view.View
import com.torvavik.networking.api.ResultsResponse
import androidx.paging.PagingData
import com.torvavik.model.feed.PostModel
import networking.NetworkResponse

class MixResultsHandler(private val fragment: SearchFragment) : (NetworkResponse<*>) -> Unit {
    override fun invoke(resp: NetworkResponse<*>) {
        if (resp.type.ordinal == 0) {
            // The !! throws if the response, its data or the inner list is null.
            fragment.postsAdapter.submitData(
                fragment.viewLifecycleOwner.lifecycle,
                // A single static page holding the found posts
                PagingData.from((resp.data as ResultsResponse<List<PostModel>>?)?.data?.data!!)
            )
            fragment.binding.thirdList.visibility = View.VISIBLE
            fragment.vibrate(50)
            fragment.binding.fourthList.setAdapter(fragment.usersAdapter)
            SearchFragment.hideUi(fragment)
        }
    }
}
