package app.lanvaro

import android.net.Uri
import com.torvavik.screens.lanvaro.PostMediaSelectionViewModel

/**
 * Body of the coroutine launched by [PostMediaSelectionViewModel.loadInitialMedia].
 */
internal class LoadInitialMediaCoroutine(
    private val viewModel: PostMediaSelectionViewModel,
) {

    suspend fun invokeSuspend() {
        viewModel.isLoading.value = true
        // Resets paging; load-more computes its query offset as 20 times this counter.
        viewModel.pageOffset = 0
        // The album check does not change the query below
        val isVideoAlbum = viewModel.albumName.value == "Videos"
        val appCtx = viewModel.application
        val albumMediaUris = PostMediaSelectionViewModel.queryMediaUris(viewModel, appCtx, 0)
        if (albumMediaUris.isNotEmpty()) {
            // The first result becomes the preview; an empty album keeps the previous preview.
            viewModel.selectedUri.value = albumMediaUris[0]
        }
        viewModel.mediaItems.value = albumMediaUris
        // Set URIs should only be video URIs
        val videos = ArrayList<Uri>()
        for (item in albumMediaUris) {
            if (PostMediaSelectionViewModel.isVideoUri(appCtx, item)) {
                videos.add(item)
            }
        }
        viewModel.selectedItems.value = videos
        viewModel.isLoading.value = false
    }
}
