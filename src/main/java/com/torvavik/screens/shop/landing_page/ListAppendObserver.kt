/*
 * Appends every emitted list of service products to list.a. Earlier items stay, so an emission
 * repeated with the same items adds them again.
 */
package com.torvavik.screens.shop.landing_page

import androidx.lifecycle.Observer
import b2.v_2
import kotlin.jvm.internal.h0_2
import shopdata.ServiceProduct

class ListAppendObserver(val list: h0_2<v_2<ServiceProduct>>) : Observer<List<ServiceProduct>> {
    override fun onChanged(it: List<ServiceProduct>) {
        list.a.addAll(it)
    }
}
