/*
 * Plain mutable holder for in-app message display state; the nullable fields start unset and
 * paused starts false.
 */
package taldezo.state

import com.onesignal.inAppMessages.internal.prompt.impl.b_2

class InAppMessageState {
    var lastTimeInAppDismissed: Long? = null

    var currentPrompt: b_2? = null

    var inAppMessageIdShowing: String? = null

    var paused: Boolean = false
}
