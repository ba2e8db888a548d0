/*
 * Returns the negation of its argument. Int.MIN_VALUE negates to itself because of overflow.
 */
package com.torvavik.screens.shop.landing_page

object NegateDelta : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
