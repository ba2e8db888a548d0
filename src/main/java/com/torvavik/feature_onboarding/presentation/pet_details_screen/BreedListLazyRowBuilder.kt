/*
 * Fills a lazy row with one item per dog avatar URL. Each item is drawn by PetAvatarItem, which
 * receives the shared breed state, the whole URL list and its index.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.petdetails.ui.IndexedItemMapper
import app.petdetails.ui.NullInvoker
import app.petdetails.ui.PetAvatarItem
import app.util3.AppContentData

class BreedListLazyRowBuilder(private val breed: MutableState<String>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val dogAvatarUrls = AppContentData.dogAvatarUrls
        scope.run {
            // Items have no keys, so they are identified by position. Content type comes from
            // IndexedItemMapper over the same list, and an empty list gives an empty row.
            items(count=dogAvatarUrls.size, key=null, contentType=IndexedItemMapper(dogAvatarUrls, NullInvoker),
                itemContent={ index -> PetAvatarItem(breed, dogAvatarUrls)(this, index) }
            )
        }
    }
}
