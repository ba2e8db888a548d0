/*
 * Pushes each shop response list emitted by LiveData into a Compose MutableState, replacing the
 * previous value so readers recompose.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.shop.search.ShopResponseList

class OngoingSessionObserver(
    private val state: MutableState<ShopResponseList>,
) : Observer<ShopResponseList> {

    override fun onChanged(value: ShopResponseList) {
        state.value = value
    }

}
