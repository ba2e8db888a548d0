/*
 * Contract to read or set a shared flag and suspend while requesting permission.
 */
package app.permissions2

interface SharedPermissionProvider {
    fun isShared(): Boolean
    fun setShared(shared: Boolean)
    suspend fun requestPermission(): Boolean
}
