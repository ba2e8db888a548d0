package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.shop.search.ShopResponseList

/**
 * DisposableEffect that registers a CategoryListObserver on the fragment
 * view model's categoryList when this effect enters composition, and
 * removes it with ViewModelObserverDisposable when it leaves.
 */
class DisposableObserverEffect(
    private val fragment: ContentFragment,
    private val cartState: MutableState<ShopResponseList>,
    private val loadingState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposable: DisposableEffectScope): DisposableEffectResult {
        // Each effect run makes a new observer, so each disposal removes exactly the one that run
        // registered.
        val observer = CategoryListObserver(fragment, cartState, loadingState)
        val viewModel = fragment.viewModel
        // Bound to viewLifecycleOwner, so LiveData also drops the observer once the view is
        // destroyed; the returned disposable removes it sooner.
        viewModel.categories.observe(fragment.viewLifecycleOwner, observer)
        return ViewModelObserverDisposable(fragment, observer)
    }
}
