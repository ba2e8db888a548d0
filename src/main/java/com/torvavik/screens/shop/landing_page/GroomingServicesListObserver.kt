/*
 * Handles the arrival of the service list. It appends the list to the shared snapshot list, then
 * starts a product request for every entry now in that list. Each request's result is observed
 * with a GroomingServiceUpdater bound to that entry. All updaters from one emission share one
 * fresh BooleanRef.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.model.GroomingServicesModel
import app.shop.services.FunctionObserver
import network.resultLiveData
import app.shop.ui.GetProductsPerCategorySuspend
import app.shop.ui.ShopRepository2

class GroomingServicesListObserver(
    private val activity: GroomingServicesActivity,
    private val listRef: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<GroomingServicesModel>>
) : Observer<List<GroomingServicesModel>> {

    override fun onChanged(it: List<GroomingServicesModel>) {


        // Entries are appended, not replaced. The loop below covers the whole list, including
        // entries from earlier emissions, not only it.
        listRef.element.addAll(it)
        // shared by all services so the activity is told only once
        val firstLoadFlag = kotlin.jvm.internal.Ref.BooleanRef()
        firstLoadFlag.element = true

        listRef.element.forEach { model ->

            val shopViewModel: ShopViewModel = activity.shopViewModel
            // A missing model or id is sent as an empty string.
            val productId = model?.id ?: ""
            val repository: ShopRepository2 = shopViewModel.repository

            // The activity is the lifecycle owner, so LiveData stops delivering results once the
            // activity is destroyed.
            resultLiveData(GetProductsPerCategorySuspend(repository, productId, null))
                .observe(
                    activity,
                    FunctionObserver(
                        GroomingServiceUpdater(
                            listRef,
                            firstLoadFlag,
                            activity,
                            model
                        )
                    )
                )
        }
    }
}
