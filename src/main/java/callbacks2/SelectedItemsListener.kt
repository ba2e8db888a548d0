/*
 * Callback that receives the chosen items as a list of strings.
 */
package callbacks2

import java.util.ArrayList

interface SelectedItemsListener {
    fun onItemsSelected(selectedItems: ArrayList<String>)
}
