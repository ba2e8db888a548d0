package app.chat.ui

/**
 * A file picked to send in a chat: where it is, its name, and its type (an extension or MIME type,
 * which decides how it is previewed).
 */
data class AttachedDocument(
    val fileUrl: String,
    val fileName: String,
    val fileDetail: String
)
