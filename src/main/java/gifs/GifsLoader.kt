package gifs

import androidx.lifecycle.MutableLiveData
import com.giphy.sdk.ui.pagination.GPHContent
import network.LoadState

/** Loads the pages of a GIF grid: [items] holds what has been loaded, [loadState] how far it got. */
class GifsLoader(var content: GPHContent?) {
    var isFetching = false
    val items = ArrayList<Any>()
    val loadState = MutableLiveData<LoadState>()

    fun updateLoadState(state: LoadState) {
        loadState.value = state
    }
}
