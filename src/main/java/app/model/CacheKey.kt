/*
 * A key whose equality and hash combine origin, label and code, with label allowed to be null.
 */
package app.model

import app.dispatch.EnumCodes
import source.Origin

class CacheKey(
    val origin: Origin,
    val label: String?,
    val code: Int,
) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return origin == other.origin && label == other.label && code == other.code
    }

    /**
     * Uses the same three fields as equals, with a multiplier of 31; a null label contributes 0,
     * and code goes through EnumCodes.hashOf.
     */
    override fun hashCode(): Int {
        var hash = origin.hashCode()
        hash = 31 * hash + (label?.hashCode() ?: 0)
        hash = 31 * hash + EnumCodes.hashOf(code)
        return hash
    }
}
