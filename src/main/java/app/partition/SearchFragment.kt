package app.partition

/** One item of a [SearchPeopleFragment]. */
interface SearchFragment
