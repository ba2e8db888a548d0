/*
 * Shows labels[index] in valueText; unlike option selection, it changes no fragment state or
 * error.
 */
package app.reminder.ui

class ValueSelectedListener(
    private val owner: CategoryRemindersFragment,
    private val labels: Array<String>
) : SelectItemSheet.OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        owner.apply {
            binder.valueText.setText(labels[index])
        }
    }
}
