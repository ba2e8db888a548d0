/*
 * Shows the picked option in the end-time field; index must lie within options or indexing throws.
 */
package app.medical

import app.binding.TimeSelectionBinding
import app.reminder.ui.SelectItemSheet

class OptionPickedListener(
    private val binding: TimeSelectionBinding,
    private val options: Array<String>)
    :SelectItemSheet.OnItemSelectedListener{
    override fun onItemSelected(index: Int) {
        binding.endTimeText.text = options[index]
    }

}
