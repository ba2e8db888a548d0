package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

/**
 * DisposableEffect result for an observer on the ContentFragment view model.
 * dispose() strips the observer from its updates.
 */
class ViewModelObserverDisposable2(
    private val fragment: ContentFragment,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        // The view model is read when dispose runs, not when the observer was added.
        val viewModel = fragment.viewModel
        viewModel.productList.removeObserver(observer)
    }
}
