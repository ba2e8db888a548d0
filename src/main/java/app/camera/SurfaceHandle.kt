package app.camera

/** A surface handed to the camera; finishing it frees what it holds. */
interface SurfaceHandle {
    fun finish()
}
