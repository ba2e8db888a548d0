/*
 * Returns true, as an Any?, when lazyListState.h() is greater than zero.
 */
package com.torvavik.screens.shop.landing_page

import a1.k0_2
import kotlin.jvm.internal.s_2
import n10.a_2

class HasItemsPredicate(val lazyListState: k0_2) :
    s_2<Any?>(0), a_2<Any?> {
    override fun invoke(): Any? {
        return lazyListState.h() > 0
    }
}
