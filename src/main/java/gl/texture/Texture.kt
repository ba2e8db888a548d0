/*
 * Wraps a GL texture name, adopting a given id or generating a new one. A generated one is bound
 * on the chosen unit, gets TextureInitBlock's setup and is then unbound. A current GL context is
 * needed on the calling thread.
 */
package gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import glutil.GlDebug

@Suppress("unused")
class Texture(val textureUnit: Int = GLES20.GL_TEXTURE0,
              val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
              id: Int? = null) {
    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null

    val textureId: Int

    init {
        textureId = id ?: run {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            GlDebug.checkGlError("glGenTextures")
            textures[0]
        }

        // Only textures created here get bound and configured
        if (id == null) {
            TextureInitBlock(this).run {
                GLES20.glActiveTexture(textureUnit)
                GLES20.glBindTexture(target, textureId)
                GlDebug.checkGlError("bind")
                invoke()
                GLES20.glBindTexture(target, 0)
                // Resets the active unit to GL_TEXTURE0, whichever unit was active before.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                GlDebug.checkGlError("unbind")
            }
        }
    }
}
