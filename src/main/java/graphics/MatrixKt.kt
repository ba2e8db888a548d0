/*
 * Returns a new FloatArray with the same values, so later edits to either array leave the other
 * unchanged.
 */
package graphics

fun copyMatrix(matrix: FloatArray): FloatArray {
    return matrix.clone()
}
