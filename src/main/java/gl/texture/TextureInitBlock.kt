/*
 * Applies sampling setup to a Texture and must run while that texture is bound on its target, as
 * Texture's constructor arranges.
 */
package gl.texture

import android.opengl.GLES20
import glutil.GlDebug

internal class TextureInitBlock(
    private val texture: Texture
) : () -> Unit {
    private val internalFormat: Int? = null

    override fun invoke() {
        // Storage is allocated only when all five size and format values are non-null; otherwise
        // only the parameters below are set.
        if (texture.width != null && texture.height != null && texture.format != null &&
            internalFormat != null && texture.type != null) {
            GLES20.glTexImage2D(texture.target, 0, internalFormat, texture.width,
                texture.height, 0, texture.format, texture.type, null)
        }
        val target = texture.target
        // Nearest sampling when shrinking and linear when enlarging, with edges clamped on both
        // axes.
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GlDebug.checkGlError("glTexParameter")
    }
}
