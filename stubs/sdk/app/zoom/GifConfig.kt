/*
 * Stand-in for the image-zoom library's settings (the library is not served): whether the zoom
 * animates and whether it hides the system bars.
 */
package app.zoom

class GifConfig {
    var animationEnabled: Boolean = true
    var immersiveModeEnabled: Boolean = true
}
