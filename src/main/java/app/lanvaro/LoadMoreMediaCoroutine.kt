/*
 * Loads the next page of media URIs and merges it into mediaItems, and, keeping only videos, into
 * selectedItems. isLoading is raised while this runs.
 */
package app.lanvaro

import android.net.Uri
import com.torvavik.screens.lanvaro.PostMediaSelectionViewModel
import java.util.HashSet

/**
 * Body of the coroutine launched by [PostMediaSelectionViewModel.loadMoreMedia].
 */
internal class LoadMoreMediaCoroutine(
    private val viewModel: PostMediaSelectionViewModel,
) {

    suspend fun invokeSuspend() {
        viewModel.isLoading.value = true
        // The album check does not change the query below
        val isVideoAlbum = viewModel.albumName.value == "Videos"
        // Pages are 20 items wide, so pageOffset 2 gives query offset 40.
        val offset: Int = 20 * viewModel.pageOffset
        val appCtx = viewModel.application
        val albumMediaUris = PostMediaSelectionViewModel.queryMediaUris(viewModel, appCtx, offset)
        if (albumMediaUris.isNotEmpty()) {
            val currentItems = viewModel.mediaItems
            // If mediaItems changed after it was read, compareAndSet fails and the merge is redone
            // from the newer value.
            do {
                val prev = currentItems.value
                // New URIs go first and duplicates keep their first occurrence: existing [A, B]
                // plus page [C, A] gives [C, A, B].
                val newList = albumMediaUris + prev
                val seen = HashSet<Uri>()
                val distinct = ArrayList<Uri>()
                for (item in newList) {
                    val wasNew = seen.add(item)
                    if (wasNew) {
                        distinct.add(item)
                    }
                }
            } while (!currentItems.compareAndSet(prev, distinct))
            // Set URIs should only be video URIs
            val currentSelection = viewModel.selectedItems
            do {
                val prev = currentSelection.value
                val newList = albumMediaUris + prev
                val videos = ArrayList<Uri>()
                for (item in newList) {
                    if (PostMediaSelectionViewModel.isVideoUri(appCtx, item)) {
                        videos.add(item)
                    }
                }
                // Filtering runs before de-duplication. If only B and C are videos, [C, A, A, B]
                // becomes [C, B].
                val seen = HashSet<Uri>()
                val distinct = ArrayList<Uri>()
                for (item in videos) {
                    val wasNew = seen.add(item)
                    if (wasNew) {
                        distinct.add(item)
                    }
                }
            } while (!currentSelection.compareAndSet(prev, distinct))
            // The counter advances only for a non-empty page, so an empty page is queried again at
            // the same offset next time.
            viewModel.pageOffset += 1
        }
        viewModel.isLoading.value = false
    }
}
