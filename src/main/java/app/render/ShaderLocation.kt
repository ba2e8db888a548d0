/*
 * Resolves the location of a named attribute or uniform in a linked program at construction. It
 * logs and throws when the name cannot be found.
 */
package app.render

import android.opengl.GLES20
import android.util.Log

class ShaderLocation(programId: Int, type: Int, name: String) {
    val location: Int
    val checkedLocation: Int

    init {
        // type 1 looks up an attribute, type 2 a uniform
        location = when (type) {
            1 -> GLES20.glGetAttribLocation(programId, name)
            2 -> GLES20.glGetUniformLocation(programId, name)
            else -> throw NoWhenBranchMatchedException()
        }
        // GL returns -1 for names that do not exist or that the compiler dropped as unused, so a
        // declared but unused variable also fails here.
        if (location < 0) {
            val msg = "Unable to locate $name in program"
            Log.e("Egloo", msg)
            throw RuntimeException(msg)
        }
        // checkedLocation always equals location, and it is set only after the negative check
        // passes.
        checkedLocation = location
    }
}
