/*
 * Listener with one method, called with an Int image resource when an index changes.
 */
package app.chat.ui

internal interface IndexCallback {

    fun onIndexChanged(imageResource: Int)
}
