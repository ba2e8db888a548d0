package headercache

import android.view.View
import app.suggestions.AutoCompleteHost

/**
 * Keeps one laid-out header view per header id, so a header is built once while its section shows.
 */
class CachingHeaderProvider : AutoCompleteHost {
    val cache = HeaderViews()

    override val dropdown: HeaderViews get() = cache

    class HeaderViews {
        val views = HashMap<Long, View>()

        /** Drops every kept header, so each is built and bound again. */
        fun invalidate() = views.clear()

        fun refresh() = invalidate()
    }
}
