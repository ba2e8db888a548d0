/*
 * Effect cleanup that removes the given CategoryListObserver from the fragment view model's
 * categories when disposed.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult

class ViewModelObserverDisposable(
    private val viewModel: ContentFragment,
    private val observer: CategoryListObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.viewModel.categories.removeObserver(observer)
    }
}
