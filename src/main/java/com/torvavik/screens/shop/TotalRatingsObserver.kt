/*
 * LiveData observer that casts each emitted value to a ratings model and copies non-null values
 * into Compose state, keeping the previous value on null.
 */
package com.torvavik.screens.shop

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.model.TotalRatingsModel

class TotalRatingsObserver(val ratings: MutableState<TotalRatingsModel?>) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        val createdModel: TotalRatingsModel? = p0 as TotalRatingsModel?
        if(createdModel != null){
            ratings.value = createdModel
        }
    }
}
