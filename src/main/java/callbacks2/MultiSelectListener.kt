/*
 * Callback that receives the updated list of selected strings.
 */
package callbacks2

import java.util.ArrayList

interface MultiSelectListener {
    fun onSelectionChanged(updatedList: ArrayList<String>)
}
