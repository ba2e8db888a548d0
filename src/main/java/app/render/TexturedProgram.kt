/*
 * Sets up a textured program on top of an existing GL program handle. It resolves the locations of
 * the position attribute and the MVP uniform, and of an optional extra attribute and extra
 * uniform. It also starts with an identity MVP matrix, a zeroed eight-float vertex buffer, empty
 * bounds and no texture id. Any location lookup that fails throws from the constructor.
 */
package app.render

import android.graphics.RectF
import com.google.android.exoplayer2.util.GlTextureInfo
import com.google.android.exoplayer2.util.GlUtil
import java.nio.FloatBuffer

/**
 * Only the handle is passed to ShaderProgram, so the shaders array on this instance is empty.
 */
class TexturedProgram(vertexPositionName: String, programHandle: Int, vertexMvpMatrixName: String, attribLocName: String?, uniformLocName: String?) : ShaderProgram(programHandle) {
    var texture: GlTextureInfo? = null
    val positionLocation: ShaderLocation
    var mvpMatrix: FloatArray
    val mvpMatrixLocation: ShaderLocation
    val extraUniformLocation: ShaderLocation?
    var vertexBuffer: FloatBuffer
    var textureId: Int
    val extraAttribLocation: ShaderLocation?
    val bounds: RectF

    init {
        this.mvpMatrix = GlUtil.create4x4IdentityMatrix()
        // The extra uniform (type 2) and the extra attribute (type 1) are looked up only when a
        // name is given. Each lookup throws if the program lacks that name.
        if (uniformLocName != null) {
            this.extraUniformLocation = ShaderLocation(handle, 2, uniformLocName)
        } else {
            this.extraUniformLocation = null
        }
        this.vertexBuffer = GlUtil.createBuffer(FloatArray(8))
        if (attribLocName != null) {
            this.extraAttribLocation = ShaderLocation(handle, 1, attribLocName)
        } else {
            this.extraAttribLocation = null
        }
        this.positionLocation = ShaderLocation(handle, 1, vertexPositionName)
        this.mvpMatrixLocation = ShaderLocation(handle, 2, vertexMvpMatrixName)
        this.bounds = RectF()
        // -1 is never a valid GL texture name, so it marks that no texture id has been set.
        this.textureId = -1
    }

}
