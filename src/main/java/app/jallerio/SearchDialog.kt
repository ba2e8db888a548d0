package app.jallerio

import android.app.Dialog
import android.content.Context
import android.widget.EditText

/**
 * A search box in a dialog. The search action of its keyboard (EditorActionRouter) or a search
 * button (ClickRouter kind 0) hands the typed text to onSearch, and the dialog hides when
 * closeOnSearch is set.
 */
class SearchDialog(context: Context, val onSearch: (String) -> Unit) : Dialog(context) {
    val searchInput = EditText(context)
    var closeOnSearch = true
}
