package app.opengraph

/**
 * Receives the outcome of reading a page's Open Graph tags: onSuccess with what was found, or
 * onError when the page could not be read. Either may be called off the main thread.
 */
interface OpenGraphCallback {
    fun onError()
    fun onSuccess(openGraphResult: OpenGraphResult)
}
