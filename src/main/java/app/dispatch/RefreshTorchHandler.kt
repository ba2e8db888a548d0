/*
 * Acts as a pull-to-refresh listener that shows the spinner and refreshes the article list's
 * paging adapter. It also handles torch commands by routing the request through the owner's router
 * with true as the second argument, and always returns "TorchOn" whatever the router does.
 */
package app.dispatch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.hilt.ArticleFragmentTarget
import futures.CommandRouter

class RefreshTorchHandler(val target: Any?) : CommandRouter.CommandListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragmentTarget = this.target as ArticleFragmentTarget
        fragmentTarget.binding.refreshLayout.isRefreshing = true
        val pagingAdapter = fragmentTarget.pagingAdapter
        pagingAdapter.refresh()
    }

    override fun handleTorch(commandRequest: CommandRouter.CommandRequest): Any {
        (this.target as CameraControl.TorchOwner).host.router.route(commandRequest, true)
        return "TorchOn"
    }
}
