// Stand-in for the Open Graph link-preview parser library: what a fetch reports.
package ho

interface OpenGraphCallback {
    /** Called on the main thread with the tags found. */
    fun onSuccess(openGraphResult: OpenGraphResult)

    /** Called on the fetching thread when the page could not be read or had no og:title. */
    fun onError()
}
