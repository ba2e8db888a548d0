/*
 * Compares chat messages for DiffUtil using only BaseMessage equality.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil
import com.cometchat.pro.models.BaseMessage

internal class MessageDiffCallback : DiffUtil.ItemCallback<BaseMessage>() {
    override fun areContentsTheSame(oldItem: BaseMessage, newItem: BaseMessage): Boolean {
        return oldItem == newItem
    }

    /**
     * Any unequal pair counts as a different item, so DiffUtil reports a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItem: BaseMessage, newItem: BaseMessage): Boolean {
        return oldItem == newItem
    }
}
