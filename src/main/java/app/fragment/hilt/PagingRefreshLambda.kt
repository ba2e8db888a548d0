/*
 * Callback that ignores its text and refreshes the fragment's paging adapter.
 */
package app.fragment.hilt

internal class PagingRefreshLambda(private val fragment: ListFragmentTarget)
	: (String) -> Unit {
	override fun invoke(text: String) {
		fragment.pagingAdapter.refresh()
	}
}
