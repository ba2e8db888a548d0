/*
 * Callbacks keyed by trigger key for changes, condition changes and completion.
 */
package inapp.triggers

interface TriggerListener {
    fun onTriggerChanged(key: String)
    fun onTriggerConditionChanged(key: String)
    fun onTriggerCompleted(key: String)
}
