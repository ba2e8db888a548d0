/*
 * Runs the dialog's search when the keyboard sends Go, Search or an unspecified action, and hides
 * the dialog if closeOnSearch is set. Returning true consumes those actions, and false leaves
 * every other action to default handling.
 */
package app.jallerio

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionRouter(private val owner: SearchDialog) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_UNSPECIFIED,
            EditorInfo.IME_ACTION_GO,
            EditorInfo.IME_ACTION_SEARCH -> {
                owner.onSearch(owner.searchInput.text.toString())
                if (owner.closeOnSearch) {
                    owner.hide()
                }
                true
            }

            else -> false
        }
    }

}
