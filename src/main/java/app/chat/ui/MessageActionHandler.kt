/*
 * Forwards a chosen attached document to the adapter's onRemove method.
 */
package app.chat.ui

class MessageActionHandler(
    private val holder: AttachmentsAdapter
) : (AttachedDocument) -> Unit {
    override fun invoke(it: AttachedDocument) {
        holder.onRemove(it)
    }
}
