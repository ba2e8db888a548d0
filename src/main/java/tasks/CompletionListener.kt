package tasks

/** Takes the value a finished call hands on. */
typealias CompletionListener = java.util.function.Consumer<Any?>
