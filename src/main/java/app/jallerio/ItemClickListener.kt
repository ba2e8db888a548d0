package app.jallerio

import android.content.Intent
import android.view.View
import app.search.BusinessListingAdapter
import com.torvavik.screens.business.BusinessListingActivity
import com.torvavik.screens.business.dataModel.BusinessListing

/** Kind 2: a business row of the search results was tapped; its listing opens. */
class ItemClickListener(private val adapter: BusinessListingAdapter, private val listing: BusinessListing?, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(adapter.context, BusinessListingActivity::class.java)
        intent.putExtra("blData", listing)
        adapter.context.startActivity(intent)
    }
}
