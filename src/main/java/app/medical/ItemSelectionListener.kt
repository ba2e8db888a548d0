/*
 * When a sheet item is picked, shows the label at that position of items as the form's subtitle.
 */
package app.medical

import app.binding.ReminderFormBinding
import app.reminder.ui.SelectItemSheet

class ItemSelectionListener(private val binding: ReminderFormBinding,
    private val items: Array<String>
) : SelectItemSheet.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        binding.subtitleText.text = items[position]
    }
}
