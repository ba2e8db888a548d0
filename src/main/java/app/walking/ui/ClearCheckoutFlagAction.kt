/*
 * No-argument callback that passes its boolean state and false to
 * WalkingCheckoutActivity.setCheckoutFlag.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ClearCheckoutFlagAction(val flagState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { WalkingCheckoutActivity.setCheckoutFlag(flagState, false) }
}
