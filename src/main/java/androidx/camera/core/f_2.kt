package androidx.camera.core

/** Something of the camera that is closed by e(). */
interface f_2 {
    fun e()
}
