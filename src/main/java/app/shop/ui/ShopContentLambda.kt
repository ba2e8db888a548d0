/*
 * Composable shop content driven by shared MutableState holders. While the loading flag is set, it
 * shows the fragment's loading view. Otherwise it stacks a full-screen lazy list from
 * LatestPlansListContent with a cart summary pinned over its bottom. Reading the states' values
 * during composition makes a change to them recompose this content. selectedPosition feeds both
 * the list and the summary's count.
 */
package app.shop.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.entity.ProductEntity as CartItem
import app.shop.search.ShopResponseList as ShopContentState
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import shop.model.ShopProductsModel

class ShopContentLambda(
  val isLoading: MutableState<Boolean>,
  val fragment: ContentFragment,
  val gameToken: MutableState<GameTokenModel>,
  val selectedPosition: MutableState<Int>,
  val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
  val searchText: MutableState<String>,
  val latestPlans: MutableState<LatestPlansModel>,
  val contentState: MutableState<ShopContentState>,
  val isVisible: MutableState<Boolean>,
  val products: MutableState<List<ShopProductsModel>>,
  val orders: MutableState<List<CartItem>>
) {
  @Composable
  operator fun invoke() {
    if (isLoading.value) {
      // Render loading UI when data is loading
      Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        fragment.RenderLoading()
      }
    } else {
      // Render the main UI based on the current state
      Box(modifier = Modifier.fillMaxSize()) {
        // The state holders themselves are passed, not their values, so the list content reads
        // their current values on its own.
        LazyColumn(
          modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
          content = LatestPlansListContent(
            fragment,
            gameToken,
            selectedPosition,
            permissionLauncher,
            searchText,
            latestPlans,
            contentState,
            isVisible,
            products
          )
        )
        // Render the cart summary if there are orders
        if (orders.value.isNotEmpty()) {
          // cartCount comes from selectedPosition, not from the size of orders. zIndex 1 draws the
          // summary above the list. requireContext throws if the fragment is not attached.
          CartSummary(
            cartCount = selectedPosition.value,
            cartItems = orders.value,
            analytics = fragment.analytics,
            context = fragment.requireContext(),
            modifier = Modifier.zIndex(1.0f).padding(bottom = 15.dp).align(Alignment.BottomCenter)
          )
        }
      }
    }
  }
}
