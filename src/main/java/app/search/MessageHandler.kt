/*
 * Shows each message as a toast; nothing appears while the fragment lacks a context.
 */
package app.search

import app.util4.showToastDefaultGravity

class MessageHandler(private val fragment: SearchPostsFragment) : (String) -> Unit {
    override fun invoke(txt: String) {
        fragment.context?.showToastDefaultGravity(txt)
    }
}
