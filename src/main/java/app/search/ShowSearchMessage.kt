/*
 * Shows a message as a toast and does nothing once the fragment has no context.
 */
package app.search

import app.util4.showToastDefaultGravity

class ShowSearchMessage(private val parent: SearchFragment) : (String) -> Unit {
    override fun invoke(message: String) { parent.context?.let { it.showToastDefaultGravity(message) } }
}
