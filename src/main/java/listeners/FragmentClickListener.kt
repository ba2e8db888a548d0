package listeners

import android.view.View
import app.search.SearchPostsFragment

/** Buttons of fragments, told apart by kind. Kind 10: the posts tab's reload button reloads the results. */
class FragmentClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> (fragment as SearchPostsFragment).pagingAdapter.refresh()
        }
    }
}
