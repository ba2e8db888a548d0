package listeners

/** Takes each value handed on by a finished call; the app's consumers implement it. */
typealias CompletionListener = java.util.function.Consumer<Any?>
