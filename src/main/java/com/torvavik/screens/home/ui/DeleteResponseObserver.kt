/*
 * Forwards each delivered DeleteResponse into a Compose MutableState held by reference, so
 * anything reading that state sees the latest response.
 */
package com.torvavik.screens.home.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.networking.api.DeleteResponse
import kotlin.jvm.internal.Ref

class DeleteResponseObserver(
    private val liveData: Ref.ObjectRef<MutableState<DeleteResponse?>>
) : Observer<DeleteResponse> {
    override fun onChanged(deleteResponse: DeleteResponse) {
        liveData.element.value = deleteResponse
    }
}
