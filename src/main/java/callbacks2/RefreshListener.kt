/*
 * Parameterless callback asking the implementer to refresh.
 */
package callbacks2

interface RefreshListener {
    fun onRefresh()
}
