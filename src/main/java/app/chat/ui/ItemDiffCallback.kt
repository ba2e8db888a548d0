/*
 * Compares attached documents by equality for both identity and contents, so an edited item counts
 * as a removal plus an insertion.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<AttachedDocument>() {
    override fun areContentsTheSame(oldItem: AttachedDocument, newItem: AttachedDocument): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AttachedDocument, newItem: AttachedDocument): Boolean {
        return oldItem == newItem
    }
}
