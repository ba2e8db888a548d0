/*
 * Compiles one GLSL shader of the given GL type from source at construction and exposes the
 * resulting GL name. If compilation fails, it deletes the shader object and throws with the info
 * log and the source. Like any GLES call, it needs a current GL context on the calling thread.
 */
package app.render

import android.opengl.GLES20
import com.google.android.exoplayer2.util.GlUtil

class Shader(type: Int, source: String) {
    val shaderId: Int

    init {
        val shaderId = GLES20.glCreateShader(type)
        // Checks for a GL error raised by glCreateShader before the source is attached.
        GlUtil.checkGlError()
        GLES20.glShaderSource(shaderId, source)
        GLES20.glCompileShader(shaderId)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compiled, 0)
        // compiled[0] is GL_FALSE (0) when compilation failed.
        if (compiled[0] == 0) {
            val msg = "Could not compile shader $type: '${GLES20.glGetShaderInfoLog(shaderId)}' source: $source"
            GLES20.glDeleteShader(shaderId)
            throw RuntimeException(msg)
        }
        this.shaderId = shaderId
    }
}
