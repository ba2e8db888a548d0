/*
 * Lets glutil code use gl.core.GlDebug under the same name.
 */
package glutil

typealias GlDebug = gl.core.GlDebug
