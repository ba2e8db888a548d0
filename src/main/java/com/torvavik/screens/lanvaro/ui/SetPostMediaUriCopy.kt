/*
 * When invoked, writes the URI given at construction into the activity view model's selected URI
 * state.
 */
package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import com.torvavik.screens.lanvaro.ui.PostMediaSelectionActivity

class SetPostMediaUriCopy(
    private val activity: PostMediaSelectionActivity,
    private val uri: Uri
) : Function0<Unit> {

    override fun invoke() = (run {
        activity.viewModel.selectedUri.value = uri
    })
}
