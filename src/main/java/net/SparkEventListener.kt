package net

/**
 * Events of a spark (animated toggle) button. onOptionSelected gets the button's new checked state;
 * the other two mark the end of a press that did not change it.
 */
interface SparkEventListener {
    fun onCancel()
    fun onOptionSelected(p0: Boolean)
    fun onDismiss()
}
