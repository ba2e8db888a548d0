package app.feed2

/** Where a tap on a comment author came from, for the analytics event. */
enum class Origin {
    PARENT_COMMENT,
}
