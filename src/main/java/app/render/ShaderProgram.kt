/*
 * Holds a GL program handle and the shaders attached to it, plus a mutable flag for whether it is
 * linked.
 */
package app.render

open class ShaderProgram(handle: Int, vararg shaders: Shader) {
    val handle: Int = handle
    val shaders: Array<out Shader>
    var isLinked: Boolean = false
    val usesTexture: Boolean = false

    init {
        this.shaders = shaders
    }

}
