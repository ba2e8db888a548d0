/*
 * Zero-argument callback that finishes the given CustomerFaqsActivity when invoked.
 */
package app.walking.ui

class CustomerFaqsCloseAction(
    private val activity: com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
) : Function0<kotlin.Unit> {
    override fun invoke() {
        activity.finish()
    }
}
