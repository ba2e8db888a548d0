package app.autocomplete

import android.graphics.Rect

/** A section-header decoration seen from outside: its header source and where it drew each header. */
interface AutoCompletePagingHolder {
    val host: Any
    val cache: MutableMap<Long, Rect>
}
