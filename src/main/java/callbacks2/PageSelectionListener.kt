/*
 * Callback pair: one signals a page reset, the other passes a selected index.
 */
package callbacks2

interface PageSelectionListener {
    fun onPageReset()
    fun onPageSelected(selectedIndex: Int)
}
