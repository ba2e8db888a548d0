package com.torvavik.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.torvavik.model.game.GameTokenModel
import kotlinx.coroutines.flow.MutableStateFlow
import repository.GameRepository
import util.SharedPrefManager

/**
 * Holds game token state for the screen.
 */
class GameViewModel(private val gameRepository: GameRepository,private val sharedPrefManager: SharedPrefManager) : ViewModel() {



    val tokenLiveData: MutableLiveData<GameTokenModel> = MutableLiveData()
    /**
     * This starts as empty PagingData, so collectors get a value immediately.
     */
    var tokenState: MutableStateFlow<PagingData<Any>> = MutableStateFlow(PagingData.empty())


}
