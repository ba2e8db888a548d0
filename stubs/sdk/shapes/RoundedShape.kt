/*
 * Stand-in for the spotlight library's rounded-rectangle shape (not served by the registry):
 * the hole a SpotlightTour cuts around its anchor, height by width in pixels.
 */
package shapes

class RoundedShape(val height: Float, val width: Float)
