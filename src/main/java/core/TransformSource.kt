package core

/** Something whose output transform (rotation) can change. */
object TransformSource {
    fun interface Listener {
        fun onInfoChanged(info: Info)
    }

    /** The current transform: the output's rotation, in degrees. */
    class Info(private val rotationDegrees: Int) {
        fun getRotationDegrees() = rotationDegrees
    }
}
