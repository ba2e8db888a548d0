/*
 * Stand-in for the image viewer library's settings (the library is not served): whether the zoom
 * animates (autoPlay) and whether it covers the system bars (loop). The zoom itself is app.zoom's.
 */
package imageviewer

class GifConfig {
    var autoPlay: Boolean = true
    var loop: Boolean = true
}
