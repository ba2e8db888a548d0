/*
 * Loads the cart list and then the cart count from cart.shopViewModel(), writing them into cart_
 * and countState. invokeSuspend is re-entered with each pending result. label records which step
 * to resume at, and savedState holds the state that result belongs to. getCartItems always
 * finishes before getCartCount is called.
 */
package com.torvavik.screens.shop

import cartdata.CartItem

@h10.e_2(c = "com.torvavik.screens.shop.Cart\$MainView\$3\$1", f = "Cart.kt", l = [585, 586], m = "invokeSuspend")
class CartDataLoader(
    @JvmField val cart: Cart,
    @JvmField val cart_: r1.z1_2<List<CartItem>>,
    @JvmField val countState: r1.z1_2<Int>,
    d: f10.d_2<in CartDataLoader>?,
) : h10.i_2(2, d as f10.d_2<Any?>?), n10.p_2<x10.j0_2, f10.d_2<in a10.g0_2>, Any?> {
    @JvmField
    var savedState: r1.z1_2<*>? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, d: f10.d_2<*>): f10.d_2<a10.g0_2> {
        val items = cart_
        val count = countState
        return CartDataLoader(cart, items, count, d as f10.d_2<in CartDataLoader>) as f10.d_2<a10.g0_2>
    }

    override fun invoke(coroutineScope: x10.j0_2, d: f10.d_2<in a10.g0_2>): Any? {
        return (create(coroutineScope, d) as CartDataLoader)
            .invokeSuspend(a10.g0_2.a)
    }

    override fun invokeSuspend(result: Any): Any? {
        var obj: Any? = result
        val coroutineSuspended = g10.a_2.COROUTINE_SUSPENDED
        val itemsState: r1.z1_2<List<CartItem>>
        when (label) {
            0 -> {
                a10.q_2.b(obj)
                val model: ShopViewModel = cart.shopViewModel()
                itemsState = cart_
                savedState = itemsState
                label = 1
                // label becomes 1 before the call, so if the call returns COROUTINE_SUSPENDED, the
                // resume enters branch 1 with the list as its result.
                obj = model.getCartItems(this)
                if (obj === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                itemsState = savedState as r1.z1_2<List<CartItem>>
                a10.q_2.b(obj)
            }
            2 -> {
                val count = savedState as r1.z1_2<Int>
                a10.q_2.b(obj)
                count.value = (obj as Int?) ?: 0
                return a10.g0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null list is stored as emptyList(), so cart_ never receives null from this path.
        val list = obj as List<CartItem>?
        itemsState.value = list ?: emptyList()
        val model2: ShopViewModel = cart.shopViewModel()
        val count = countState
        savedState = count
        label = 2
        obj = model2.getCartCount(this)
        if (obj === coroutineSuspended) {
            return coroutineSuspended
        }
        // A null count becomes 0, so null gives 0 and 3 gives 3. Branch 2 applies the same rule
        // when the call had suspended.
        count.value = (obj as Int?) ?: 0
        return a10.g0_2.a
    }
}
