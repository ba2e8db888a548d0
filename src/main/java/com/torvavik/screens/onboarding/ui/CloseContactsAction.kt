/*
 * Closes the contacts screen by finishing the given activity when invoked.
 */
package com.torvavik.screens.onboarding.ui

class CloseContactsAction(private val activity: UserContactsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
