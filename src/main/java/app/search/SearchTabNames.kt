package app.search

/** The mixed results tab; SearchActivity, the DI and the report listeners know it as FeedReportFragment. */
typealias SearchFragment = FeedReportFragment

/** The business listings tab; the DI knows it as SearchTabFragment. */
typealias SearchBusinessListingsFragment = SearchTabFragment
