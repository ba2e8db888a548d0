package app.jallerio

import android.view.KeyEvent
import android.view.View
import com.torvavik.screens.chat.GroupDetails

/**
 * The back arrow of the screens that share it. kind picks the screen, and target must be of that
 * type or the cast throws ClassCastException.
 */
class BackClickRouter(private val target: KeyEvent.Callback, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as GroupDetails).onBackPressedDispatcher.onBackPressed()
        }
    }
}
