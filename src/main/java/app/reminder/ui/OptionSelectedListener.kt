/*
 * Applies a picked option: it clears the field's error, shows options[index] and stores the
 * fragment's values[index], so both lists must share indexes.
 */
package app.reminder.ui

class OptionSelectedListener(
    private val owner: CategoryRemindersFragment,
    private val options: List<String>
) : SelectItemSheet.OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        owner.apply {
            binder.inputField.error = null
            binder.inputField.setText(options[index])
            selectedValue = values[index]
            updateState()
        }
    }
}
