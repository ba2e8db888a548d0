/*
 * Shows an ongoing grooming session. onCreate reads the session id from the intent and the saved
 * user from shared preferences, then starts product, service, session and shop requests on two
 * view models before it sets the Compose content. The screen copies each LiveData into Compose
 * state through observers that are added inside effects and removed when those effects are
 * disposed. The session list appears only after a non-default session and a non-empty product list
 * have both arrived. A solid top bar slides in over the header image once the list is scrolled
 * past its leading spacer.
 */
package com.torvavik.screens.dogGrooming.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Observer
import app.di.BaseActivity
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.shop.ShopViewModel
import app.design.fonts.AppFontFamily
import shop.model.ShopProductsModel as ShopItem
import app.shop.search.ShopResponseList as ShopResponse
import app.util3.AppUtils
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme

class OngoingSessionActivity : BaseActivity() {
    /**
     * Becomes empty when the intent has no "sessionId" extra, and is then passed as is to
     * fetchSingleSession.
     */
    var sessionId: String = ""
    /**
     * Set in onCreate to the parsed saved user, or to a fresh NewUserModel when nothing is stored
     * or parsing fails, so user.id may be that default's value.
     */
    var user: NewUserModel = NewUserModel()

    private val shopViewModel: ShopViewModel by viewModels()
    private val groomingViewModel by viewModels<GroomingViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissLoadingDialog()

        sessionId = intent?.getStringExtra("sessionId").orEmpty()

        // The "USER" entry holds the user as JSON, and a null or blank value skips parsing
        // entirely.
        val json = sharedPref.preferences.getString("USER", null)
        var savedUser: NewUserModel? = null
        if (!json.isNullOrBlank()) {
            // Parse failures are printed and reported but not rethrown, so the screen still opens,
            // with a default user.
            try {
                val element = JsonParser.parseString(json)
                savedUser = Gson().fromJson(element, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        user = savedUser ?: NewUserModel()

        // All three requests start before setContent, so their results may land before the
        // composable registers observers. A LiveData observer that is added later is still given
        // the latest value.
        shopViewModel.getShopifyProducts("PRODUCT")
        shopViewModel.getShopifyProducts("SERVICE")
        // Depends on user being resolved above, because user.id is read here.
        groomingViewModel.fetchSingleSession(user.id, sessionId)

        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                Box(modifier = Modifier.fillMaxSize()) {
                    OngoingSessionScreen()
                }
            }
        }
    }

    @Composable
    fun OngoingSessionScreen() {
        // Filled from productList. The list is cleared before each addAll so that every emission
        // replaces the contents instead of appending to them.
        val services = remember { mutableStateListOf<ShopItem>() }
        // Starts as a freshly built ScheduledGroomingResponse. The check further down compares
        // against another fresh instance to decide whether a session has arrived.
        var scheduledGrooming by remember { mutableStateOf(ScheduledGroomingResponse()) }

        // Keyed on the LiveData object and bound to the activity lifecycle. onDispose removes the
        // observer, so repeated compositions do not pile up observers.
        DisposableEffect(groomingViewModel.scheduledGrooming) {
            val observer = Observer<ScheduledGroomingResponse> { scheduledGrooming = it }
            groomingViewModel.scheduledGrooming.observe(this@OngoingSessionActivity, observer)
            onDispose { groomingViewModel.scheduledGrooming.removeObserver(observer) }
        }
        DisposableEffect(shopViewModel.productList) {
            val observer = Observer<List<ShopItem>> { services.clear(); services.addAll(it) }
            shopViewModel.productList.observe(this@OngoingSessionActivity, observer)
            onDispose { shopViewModel.productList.removeObserver(observer) }
        }
        val shopResponseState = remember { mutableStateOf(ShopResponse()) }

        // Keyed on Unit, so it runs once each time this composable enters composition, asking for
        // page 0 with a limit of 20.
        LaunchedEffect(Unit) {
            val productRequest = JsonObject()
            productRequest.addProperty("isPopulated", true)
            productRequest.addProperty("page", 0)
            productRequest.addProperty("limit", 20)
            productRequest.addProperty("maxDistance", 5000)
            shopViewModel.fetchShops(productRequest)
        }
        // Observed for the whole lifetime of the screen, not only while started
        DisposableEffect(shopViewModel.categories) {
            // observeForever ignores the lifecycle, so this observer stays active only until the
            // removeObserver call in onDispose.
            val observer = Observer<ShopResponse> { shopResponseState.value = it }
            shopViewModel.categories.observeForever(observer)
            onDispose { shopViewModel.categories.removeObserver(observer) }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            val listState = rememberLazyListState()
            // Fixed 350dp header image. The header text and the list are drawn on top of it in the
            // Box.
            AsyncImage(
                model = R.drawable.bg_ongoing_session_screen,
                contentDescription = "sub img",
                modifier = Modifier.fillMaxWidth().height(350.dp),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                OngoingTopBar()
                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    text = "Session Ongoing",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp
                )
                Text(
                    text = "The grooming session is live, and your\n" +
                            "dog will be all set shortly",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            }

            // The solid top bar slides in once the list has been scrolled
            val showTopBar by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

            // zIndex 1 keeps this bar above the LazyColumn even though the list is declared later.
            // The lambdas offset by the bar's full height upward, so it slides in and out from the
            // top.
            AnimatedVisibility(
                visible = showTopBar,
                modifier = Modifier.zIndex(1f),
                enter = slideInVertically { -it },
                exit = slideOutVertically { -it }
            ) {
                OngoingTopBar(backgroundColor = Color.White)
            }
            // Both parts are needed: for example, a session that has arrived while productList is
            // still empty shows only the header. This relies on the response type's equality
            // against the default instance.
            if (scheduledGrooming != ScheduledGroomingResponse() && services.isNotEmpty()) {
                // Runs on every recomposition while the condition holds, not only the first time.
                dismissLoadingDialog()
                // The 50dp top padding plus the 300dp spacer item add up to the 350dp image
                // height, so the details begin where the image ends.
                LazyColumn(
                    modifier = Modifier.padding(top = 50.dp).fillMaxSize(),
                    state = listState
                ) {
                    // Item 0. Once it scrolls fully off, firstVisibleItemIndex becomes 1 and
                    // showTopBar turns true.
                    item {
                        Spacer(modifier = Modifier.height(300.dp))
                    }
                    item {
                        SessionDetails(
                            session = scheduledGrooming,
                            products = services,
                            shopResponse = shopResponseState.value
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OngoingTopBar(backgroundColor: Color = Color.Transparent) {
        Column(modifier = Modifier.fillMaxWidth()) {
            TopAppBar(
                title = {
                    if (backgroundColor == Color.White) {
                        Text(
                            text = "Ongoing Session",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
            )
            if (backgroundColor == Color.White) {
                // A 4dp vertical gradient from half-transparent black to transparent, drawn just
                // beneath the solid bar as a shadow.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent)
                            )
                        )
                )
            }
        }
    }
}
