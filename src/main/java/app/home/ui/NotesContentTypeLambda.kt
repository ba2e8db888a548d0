package app.home.ui

/**
 * The content type of the notes list row at an index: [contentType] of the note there.
 */
class NotesContentTypeLambda<T>(
    private val list: List<T>,
    private val contentType: (T) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(list[index])
}
