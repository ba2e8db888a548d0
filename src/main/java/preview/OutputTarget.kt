package preview

/** Where an output is drawn; it is told the rotation to draw with. */
fun interface OutputTarget {
    fun updateRotation(rotationDegrees: Int, mirroring: Int)
}
