/*
 * Rewards screen that starts background loads of products, game tokens, credit token history and
 * missions in onCreate, then shows them in a collapsing-toolbar list. Both view models come from
 * ViewModelLazy instances, whose producers read the activity's store, factory and extras. The
 * composable connects LiveData to Compose state through observers registered in DisposableEffects,
 * and it collects token history as paging items. All of this state is handed to
 * RewardsListContent. The back handler relies on the deep-link flag that onCreate sets.
 */
package com.torvavik.screens.home.compose

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.BaseActivity
import app.cart.MoreViewModelObserverDisposable
import app.cart.RewardsCenterObserverDisposable
import app.cart.RewardsComposables
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.GameViewModel
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import extensions.topBarModifier
import app.home.ui.AppColorSchemes.LightColorScheme
import app.home.ui.TokenHistoryLoader
import app.home.ui.loadGameToken
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo

/**
 * Activity for displaying the rewards center with tokens using Jetpack Compose
 */
@Suppress("UNREACHABLE_CODE")
class RewardsCenterActivity : BaseActivity(){
  /**
   * Created on first access to value and kept in the activity's ViewModelStore, so the same
   * instance survives configuration changes.
   */
  val gameViewModelLazy = ViewModelLazy(
    viewModelClass = GameViewModel::class,
    storeProducer = GameStoreProvider(this),
    factoryProducer = GameFactoryProvider(this),
    extrasProducer = GameExtrasProvider(this)
  )
  /**
   * Built the same way as the game view model; the moreViewModel getter and the direct value calls
   * in onCreate both read this one instance.
   */
  val moreViewModelLazy = ViewModelLazy(
    viewModelClass = MoreViewModel::class,
    storeProducer = MoreStoreProvider(this),
    factoryProducer = MoreFactoryProvider(this),
    extrasProducer = MoreExtrasProvider(this)
  )

  // Current user parsed from the JSON stored in the preferences
  val userLazy = lazy {
    // Parsed once, on first access to value; later reads return the cached model, or the cached
    // null.
    val sharedPreferences: SharedPreferences = sharedPref.preferences
    val json = sharedPreferences.getString("USER", null)
    // A missing or blank USER entry gives null and skips parsing.
    if (!json.isNullOrBlank()) {
      try {
        val jsonElement: JsonElement? = JsonParser.parseString(json)
        val userModel = Gson().fromJson(jsonElement, NewUserModel::class.java)
        userModel
      } catch (e: Exception) {
        e.printStackTrace()
        AppUtils.reportException(e)
        null
      }
    } else {
      null
    }
  }

  /**
   * Set in onCreate from the launching intent and read only by onBackPressed.
   */
  var fromDeepLink = false


  /**
   * Handles the back press event to navigate back appropriately.
   */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // The default back handling runs first. After a deep-link launch, the home screen is then
    // opened on its shop tab; otherwise the activity finishes.
    super.onBackPressed()
    if (fromDeepLink) {
      val myintent = Intent(this, HomeActivity::class.java)
      myintent.putExtra("tabName", "shop")
      startActivity(myintent)
    } else {
      this.finish()
    }
  }

  /**
   * Initializes the activity state and sets up the content view.
   *
   * @param savedInstanceState Preserved instance state of the activity.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A null intent or a missing extra both give false.
    this.fromDeepLink = this.intent?.getBooleanExtra("isFromDeepLink", false) ?: false
    // DailyMissionObserver calls dismissLoadingDialog when daily-mission data arrives.
    showLoader()
    // Products are requested unless the stored id is empty. When no user was parsed, the safe call
    // yields null, which is not equal to the empty string, so the request is still made.
    if (userLazy.value?.id != "") {
      // The four IO launches below are independent, and nothing orders their completion relative
      // to each other.
      gameViewModel.viewModelLaunchOnIo {
        gameViewModel.productsList()
      }
    }
    // The balance: the first game token, also kept under "CURRENT COINS".
    gameViewModel.viewModelLaunchOnIo {
      loadGameToken(gameViewModel)
    }
    gameViewModel.viewModelLaunchOnIo {
      // Loads the token history filtered to the credit type.
      TokenHistoryLoader(gameViewModel, "credit").load()
    }
    // Reading value here is the first access, so it creates the missions view model before
    // RewardsContent observes it.
    moreViewModelLazy.value.viewModelLaunchOnIo{
      moreViewModelLazy.value.load()
    }

    // Every part of the screen is drawn inside the app's light color scheme.
    setContent {
      MaterialTheme(colorScheme = LightColorScheme) {
        RewardsContent()
      }
    }
  }

  /**
   * Composable function for the Rewards Center screen's main content.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun RewardsContent() {
    // Both states start as empty default models and survive recomposition; the observers below
    // replace them when data arrives.
    val tokenModelState = remember { mutableStateOf(GameTokenModel()) }
    val dailyMissionModelState = remember { mutableStateOf(DailyMissionDataModel()) }
    // The effect re-runs when its key changes, and the returned disposable's dispose runs when the
    // key changes or the composable leaves composition.
    DisposableEffect(moreViewModelLazy.value.dailyMissionLiveData) {
      val observer = DailyMissionObserver(this@RewardsCenterActivity, dailyMissionModelState)
      moreViewModel.dailyMissions.observe(this@RewardsCenterActivity, observer)
      MoreViewModelObserverDisposable(this@RewardsCenterActivity, observer)
    }
    // Copies each token update into tokenModelState through GameTokenObserver, tied to the
    // activity's lifecycle.
    DisposableEffect(gameViewModel.gameTokens) {
      val observer = GameTokenObserver(tokenModelState)
      gameViewModel.gameTokens.observe(this@RewardsCenterActivity, observer)
      RewardsCenterObserverDisposable(this@RewardsCenterActivity, observer)
    }
    // Paging items for the history loaded in onCreate; the list reads them as pages arrive.
    val tokenHistoryState = gameViewModel.tokenState.collectAsLazyPagingItems()
    // The same behavior is passed to the app bar and to the list's nestedScroll, so scrolling the
    // list collapses the large bar until it exits.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()


    Scaffold(
      topBar = {
        Column(modifier = Modifier.fillMaxWidth()) {
          // The transparent container lets the list's background show behind the bar.
          LargeTopAppBar(
            title = { RewardsComposables.rewardsCenterTitle() },
            modifier = Modifier.topBarModifier(2),
            navigationIcon = { RewardsCenterTopBar(this@RewardsCenterActivity) },
            colors = TopAppBarDefaults.largeTopAppBarColors(containerColor = Color.Transparent),
            scrollBehavior = scrollBehavior
          )
        }
      },
      content = { innerPadding ->
        LazyColumn(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
          contentPadding = innerPadding,
          content = RewardsListContent(tokenHistoryState, tokenModelState, this@RewardsCenterActivity, dailyMissionModelState)
        )
      }
    )
  }

  /** The missions' view model, as the observer disposables read it. */
  val moreViewModel: MoreViewModel
    get() = moreViewModelLazy.value

  /**
   * The instance of GameViewModel.
   */
  val gameViewModel: GameViewModel
    get() {
      // Returns the lazily created instance; it is built on the first call and reused on every
      // later call.
      return gameViewModelLazy.value
    }

  companion object {
    /** The first tab; the observer disposables read it. */
    const val DEFAULT_TAB_INDEX = 0
  }
}
