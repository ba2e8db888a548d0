/*
 * Integer width and height pair whose text form is labelled Size.
 */
package geometry

data class Size2(val width: Int, val height: Int) {
    override fun toString(): String = "Size(width=$width, height=$height)"
}
