/*
 * Renders one attached document, with a handler that calls the adapter's onRemove.
 */
package app.chat.ui

import androidx.compose.runtime.Composable

@Composable
fun ChatItemContent(
    state: AttachmentsAdapter,
    item: AttachedDocument
) {
    val ctx = state.context
    renderAttachment(ctx, item, MessageActionHandler(state))
}
