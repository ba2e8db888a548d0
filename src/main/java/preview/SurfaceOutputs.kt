package preview

/** The outputs of a camera stream. */
object SurfaceOutputs {
    /** One output: its own rotation and whether it is mirrored. */
    class OutputKey(private val rotationDegrees: Int, private val mirroring: Boolean) {
        fun getRotationDegrees() = rotationDegrees

        fun isMirroring() = mirroring
    }
}
