package com.torvavik.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.google.gson.Gson
import com.torvavik.model.TokenModel
import shop.model.ShopProductsModel
import com.torvavik.model.game.GameTokenModel
import kotlinx.coroutines.flow.MutableStateFlow
import repository.GameRepository
import app.util3.SharedPrefs

/**
 * Holds game token state for the screen.
 */
class GameViewModel(val gameRepository: GameRepository, val sharedPrefManager: SharedPrefs) : ViewModel() {



    val tokenLiveData: MutableLiveData<GameTokenModel> = MutableLiveData()
    /** The same balance, under the name the rewards center's observer disposable reads. */
    val gameTokens: MutableLiveData<GameTokenModel> get() = tokenLiveData
    /**
     * This starts as empty PagingData, so collectors get a value immediately.
     */
    var tokenState: MutableStateFlow<PagingData<Any>> = MutableStateFlow(PagingData.empty())

    /** The products coins can be spent on, for the coins screens' product rows. */
    val productsLiveData: MutableLiveData<List<ShopProductsModel>> = MutableLiveData()

    /** Loads the walking trials, grooming and food on sale, in that order; a type that fails is left out. */
    suspend fun productsList() {
        val token = sharedPrefManager.getString("TOKEN")?.let { runCatching { Gson().fromJson(it, TokenModel::class.java) }.getOrNull() }
        val header = "${token?.tokenType} ${token?.accessToken}"
        val products = listOf("DOG_WALKING_TRIAL", "GROOMING", "FOOD").flatMap { type ->
            runCatching { gameRepository.apiService.getShopifyProductsByType(header, type).body()?.data?.data }.getOrNull().orEmpty()
        }
        productsLiveData.postValue(products)
    }
}
