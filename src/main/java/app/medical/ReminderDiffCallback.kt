/*
 * Lets DiffUtil compare reminder list entries by casting both items to NewReminderModel and using
 * equals for both the identity check and the content check.
 */
package app.medical

import androidx.recyclerview.widget.DiffUtil
import com.torvavik.screens.medical.model.NewReminderModel

class ReminderDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as NewReminderModel) == (newItem as NewReminderModel)

    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as NewReminderModel) == (newItem as NewReminderModel)
}
