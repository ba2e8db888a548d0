/*
 * Returns the negation of its argument. Int.MIN_VALUE stays Int.MIN_VALUE through overflow.
 */
package com.torvavik.screens.shop.landing_page

object NegateValue : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
