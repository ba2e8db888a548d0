package app.search

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torvavik.screens.search.SearchActivity

/**
 * The search box's action key: the tabs read their search value when they are made, so the search
 * for the typed text opens afresh, under the same key.
 */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.hideKeyboard()
        activity.startActivity(
            Intent(activity, SearchActivity::class.java)
                .putExtra("contentForSearch", view.text.toString())
                .putExtra("keyForSearch", activity.keyForSearch)
                .putExtra("searchCategory", activity.searchCategory)
        )
        activity.finish()
        return true
    }
}
