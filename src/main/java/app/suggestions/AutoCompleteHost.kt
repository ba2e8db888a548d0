package app.suggestions

import headercache.CachingHeaderProvider

/** What holds the header views that a list shows above its sections. */
interface AutoCompleteHost {
    val dropdown: CachingHeaderProvider.HeaderViews
}
