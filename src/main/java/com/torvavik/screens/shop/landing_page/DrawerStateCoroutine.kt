/*
 * Suspends on drawerState: calls c() when d() is true, otherwise e().
 */
package com.torvavik.screens.shop.landing_page

suspend fun DrawerStateCoroutine(drawerState: k1.x5_2) {

    if (drawerState.d()) {

        drawerState.c()

    } else {

        drawerState.e()

    }
}
