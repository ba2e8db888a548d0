package async

/** A result that is still being worked out. */
typealias PendingResult<T> = java.util.concurrent.Future<T>
