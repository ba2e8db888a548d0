/*
 * Shows a list of attached documents, each drawn by Compose inside a view inflated from
 * ComposeHostBinding. The AsyncListDiffer owns the list, so the item count and binding both read
 * its current snapshot.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComposeHostBinding

class AttachmentsAdapter(
    val context: Context,
    val onRemove: (AttachedDocument) -> Unit
) : RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder>() {

    /**
     * Both the item count and binding read differ.currentList, so the adapter's contents change
     * only when a new list is handed to this differ.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback())

    inner class AttachmentViewHolder(val binding: ComposeHostBinding) : RecyclerView.ViewHolder(binding.rootView)
    override fun getItemCount() = differ.currentList.size
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val binding = holder.binding
        val m = differ.currentList[position]
        // Each bind replaces the host's content with this position's attachment, so a recycled
        // holder never keeps the previous item's UI.
        binding.composeView.setContent { renderAttachment(context, m, onRemove) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ComposeHostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

}
