/*
 * Adapts one target to several listener interfaces, casting target inside each callback to the
 * type that callback needs. accept uses index 6 to call a Callback and otherwise passes the target
 * and a Void argument to SmsConsentHandler.d. The other callbacks map a time to a sample index,
 * refresh the memories list, run a Matcher and show a failure toast. Each callback works only on
 * an instance built with the matching target type.
 */
package app.dispatch

import android.widget.Toast
import androidx.core.math.MathUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.home.NewMemories
import common.PlaybackEventListener
import app.util5.EvalContext
import functional.Callback
import `in`.juspay.hypersdk.core.SdkTracker
import `in`.juspay.hypersdk.core.SmsConsentHandler
import matching.Matcher
import matching.PatternRegistry
import mediautil.EventDispatcher
import routing.EventRouter
import tasks.ErrorListener
import timeline.MediaSourceEvents
import timeline.SampleTable
import java.util.function.Consumer

class CallbackDispatcher(val target: Any?, val index: Int) : EventRouter.EventListener2, EventDispatcher.Event,
        MediaSourceEvents.MediaEventListener, PatternRegistry.MatchListener, ErrorListener, Consumer<Any?>,
        SwipeRefreshLayout.OnRefreshListener {
    override fun accept(`object`: Any?) {
        when (this.index) {
            6 -> {
                val action = this.target as Callback
                action.invoke(`object`)
            }
            else -> SmsConsentHandler.d(this.target as SdkTracker?, `object` as Void?)
        }
    }

    override fun timeUsToIndex(us: Long): Long {
        val table = this.target as SampleTable
        // Converts microseconds to timescale ticks per second, then clamps the result to the range
        // 0 through sampleCount - 1. For example, timescale 90000 and us 500000 give 45000, which
        // becomes 99 when sampleCount is 100.
        return MathUtils.clamp(us * table.timescale / 1000000L, 0L, table.sampleCount - 1L)
    }

    override fun onRefresh() {
        val memoriesFragment = this.target as NewMemories
        memoriesFragment.binding.refreshMyPosts.isRefreshing = true
        val pagingAdapter = memoriesFragment.pagingAdapter
        pagingAdapter.refresh()
    }

    override fun evaluate(`object`: Any?): Int {
        val context = this.target as EvalContext?
        val matcher = `object` as Matcher
        // Returns a three-way result: 1 on a match, 0 on no match, and -1 when the matcher throws
        // MatchException. Other exceptions propagate.
        return try {
            if (matcher.matches(context)) 1 else 0
        } catch (e: PatternRegistry.MatchException) {
            -1
        }
    }

    override fun onFailure(exception: Exception) {
        val mainChatActivity = this.target as MainChatActivity
        // The exception is not inspected; the user only sees a generic short toast.
        Toast.makeText(mainChatActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
    }

    override operator fun invoke(input: Any?) {
        (input as PlaybackEventListener).javaClass
    }
}
