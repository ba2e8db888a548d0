/*
 * The Boolean argument is ignored, and each call runs its work through launchOnMain.
 */
package com.torvavik.screens.dogWalking

import app.util3.launchOnMain

/**
 * Reloads the coin balance and shows it.
 */
class LoadCoinsLambda(val activity: MapsActivity): (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        launchOnMain {
            // A null fetchCoins result becomes 0.
            activity.coins = activity.shopViewModelLazy.value.fetchCoins() ?: 0
            activity.binding.nameText.setText(activity.coins.toString())
        }
    }
}
