package com.torvavik.screens.search

/** Parent of the mixed results tab; the tab's title is the screen name it logs. */
abstract class SearchHiltFragment : Hilt_SearchHiltFragment() {
    abstract fun getTitle(): String

    override val screenName: String
        get() = getTitle()
}

/** Parent of the posts tab; the tab's title is the screen name it logs. */
abstract class SearchResultsHiltFragment : Hilt_SearchResultsHiltFragment() {
    abstract fun getTitle(): String

    override val screenName: String
        get() = getTitle()
}

/** Parent of the people tab. */
abstract class SearchFiltersHiltFragment : Hilt_SearchFiltersHiltFragment()

/** Parent of the business listings tab. */
abstract class SearchSuggestionsHiltFragment : Hilt_SearchSuggestionsHiltFragment()
