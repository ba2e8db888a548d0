/*
 * A Runnable that, when run, has the adapter start progress tracking for the given seek bar and
 * timer view.
 */
package app.chat.ui

import android.widget.SeekBar
import android.widget.TextView

class SeekBarTimerRunnable(
    private val owner: ChatMessageAdapter,
    private val seekBar: SeekBar,
    private val timer: TextView
) : Runnable {
    override fun run() {
        owner.startProgressTracking(seekBar, timer)
    }
}
