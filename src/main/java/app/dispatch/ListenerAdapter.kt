/*
 * Adapts a `target` object, and in some callbacks a `kind` value, to several listener interfaces
 * by casting `target` to what each callback needs. It recomputes rotation for every output surface
 * when transform info changes, and it evaluates a color space's EOTF. It also attaches future
 * completers for two camera checks and handles swipe-to-refresh for three chat screens. `kind` is
 * read only in attachCompleter and onRefresh.
 */
package app.dispatch

import android.graphics.ColorSpace
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.ChatsPageFragment
import chat.InboxPageFragment
import colorspace.DoubleTransform
import com.torvavik.screens.chat.RequestedChatsActivity
import concurrent.FutureAdapter
import core.TransformSource
import preview.OutputTarget
import preview.SurfaceOutputs
import java.util.concurrent.RejectedExecutionException

class ListenerAdapter(@JvmField val target: Any, @JvmField val kind: Int) : Any(), FutureAdapter.Resolver, TransformSource.Listener, DoubleTransform, SwipeRefreshLayout.OnRefreshListener {

    override fun onInfoChanged(info: TransformSource.Info) {
        // `target` must be a map from OutputKey to OutputTarget, and every entry is updated on
        // each info change.
        for ((key, value) in (this.target as Map<*, *>)) {
            // The relative rotation is negated for mirrored outputs and then normalized into 0 to
            // 359. For example, info 90 minus key 180 gives -90, which becomes 270, or 90 when the
            // output is mirrored.
            var rotation = info.getRotationDegrees() - (key as SurfaceOutputs.OutputKey).getRotationDegrees()
            if ((key as SurfaceOutputs.OutputKey).isMirroring()) {
                rotation = -rotation
            }
            (value as OutputTarget).updateRotation((rotation % 360 + 360) % 360, -1)
        }
    }

    override fun evaluate(x: Double): Double {
        val colorSpace = this.target as ColorSpace
        // Only RGB color spaces have an EOTF, so any other kind of color space fails this cast
        // with ClassCastException.
        return (colorSpace as ColorSpace.Rgb).eotf.applyAsDouble(x)
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): String {
        when (this.kind) {
            0 -> {
                val camera = this.target as CameraImpl
                try {
                    // The check runs on the camera's executor. If that executor has shut down, the
                    // completer is failed at once instead of being left pending.
                    camera.executor.execute(MeteringCheck(camera, completer, 0))
                } catch (unused: RejectedExecutionException) {
                    completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
                }
                return "isMeteringRepeatingAttached"
            }

            else -> {
                (this.target as CapturePipeline.ResultWaiter).completer = completer
                return "waitFor3AResult"
            }
        }
    }

    override fun onRefresh() {
        when (this.kind) {
            4 -> {
                val activity = this.target as RequestedChatsActivity
                val i = RequestedChatsActivity.NO_REQUEST_CODE
                // The requested-chats screen hides the spinner, clears its list and reloads it.
                // The two fragment branches instead show the spinner and refresh their paging
                // adapter.
                activity.binding.swipeRefresh.isRefreshing = false
                activity.chatItems.clear()
                activity.loadRequestedChats()
            }

            5 -> {
                val fragment = this.target as ChatsPageFragment
                val stateId = ChatsPageFragment.STATE_ID
                fragment.getBinding().swipeRefresh.isRefreshing = true
                val pagingAdapter = fragment.pagingAdapter
                // Throws if pagingAdapter is still unset, so this refresh must not run before the
                // adapter is assigned.
                if (pagingAdapter == null) throw UninitializedPropertyAccessException("lateinit property pagingAdapter has not been initialized")
                pagingAdapter.refresh()
            }

            else -> {
                val fragment = this.target as InboxPageFragment
                val stateId = InboxPageFragment.STATE_ID
                fragment.getBinding().swipeRefresh.isRefreshing = true
                val pagingAdapter2 = fragment.pagingAdapter
                if (pagingAdapter2 == null) throw UninitializedPropertyAccessException("lateinit property pagingAdapter has not been initialized")
                pagingAdapter2.refresh()
            }
        }
    }
}
