/*
 * Shows a bottom sheet, hosted in a fragment and drawn with Compose, that lists one product's
 * variants and keeps their quantities in the cart. onCreateView reads the product from the
 * fragment arguments and renders ProductVariantsContent. That content loads the cart rows once,
 * then draws the title, the variant list and a Done button. The list builder is given this sheet
 * and the composition's coroutine scope. updateCart writes through the shop view model, reloads
 * cartItems and reports the product's total count to onQuantityChanged.
 */
package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.entity.ProductEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.model.ItemPrice
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.ShopViewModel
import app.compose.button.LabeledButton
import theme.AppFontFamily
import theme.buttonColor as ButtonColor
import shop.model.ShopProductsModel
import designsystem.DarkColorScheme

class ProductVariantsBottomSheet : BaseBottomSheetFragment() {
    private val selfWalkViewModel: SelfWalkViewModel by viewModels()
    val shopViewModel: ShopViewModel by viewModels()
    override val screenName: String = "ProductVariantsBottomsheet"
    val screenTag: String = ""
    /**
     * Runs after the Done button dismisses the sheet. When it is null, nothing extra happens.
     */
    var onDismissCallback: (() -> Unit)? = null

    /** The cart's rows, read when the sheet opens and after each change. */
    var cartItems by mutableStateOf(listOf<ProductEntity>())

    /** Told the product's count in the cart after each change made on the sheet. */
    var onQuantityChanged: ((Int) -> Unit)? = null

    /** Sets the variant's quantity in the cart, adding its row the first time. */
    fun updateCart(scope: CoroutineScope, category: ShopProductsModel, product: ItemPrice, quantity: Int) {
        // The write, the reload and the report run one after another inside a single coroutine, so
        // the reported count reflects the write just made.
        scope.launch {
            // The choice uses cartItems as last loaded. A row with this variant id means only its
            // quantity is set; otherwise a new row is added with the quantity.
            if (cartItems.any { it.variantId == product.id }) {
                // A null variant id is sent as 0.
                shopViewModel.updateCartQuantity(quantity, product.id ?: 0L)
            } else {
                shopViewModel.addToCart(category, product, quantity)
            }
            // The list is reloaded from the view model rather than edited locally, so the sheet
            // shows the stored state. A null result becomes an empty list.
            cartItems = shopViewModel.getCartItems().orEmpty()
            // Sums every row of this product, not just this variant, and counts a null quantity as
            // 0. For example, two variant rows holding 2 and 3 report 5.
            onQuantityChanged?.invoke(cartItems.filter { it.productId == category.id }.sumOf { it.quantity ?: 0 })
        }
    }

    @Composable
    fun ProductVariantsContent(data: ShopProductsModel) {
        // The scope is tied to this composition, so coroutines launched on it are cancelled when
        // the content leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on Unit, the cart is loaded once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { cartItems = shopViewModel.getCartItems().orEmpty() }
        MaterialTheme(
            colorScheme = DarkColorScheme
        ) {
            var modifier = androidx.compose.ui.Modifier
            // The Box stacks the column and the button. The button is aligned to the bottom
            // centre, so it sits over the lower part of the list.
            Box(
                modifier = modifier
                    .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
            ) {
                Column(
                    modifier = androidx.compose.ui.Modifier
                        .background(MaterialTheme.colorScheme.background, RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                ) {
                    Text(
                        modifier = androidx.compose.ui.Modifier
                            .padding(horizontal = 16.dp, vertical = 20.dp),
                        text = data.title.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFontFamily,
                    )
                    // Variant rows are built by the list content of this product
                    LazyColumn(
                        content = ReasonListBuilder(data, this@ProductVariantsBottomSheet, coroutineScope)
                    )
                }
                // Done dismisses the sheet first and only then runs onDismissCallback.
                LabeledButton(
                    text = "Done",
                    onClick = {
                        dismiss()
                        onDismissCallback?.invoke()
                    },
                    textModifier = Modifier.padding(vertical = 4.dp),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .align(Alignment.BottomCenter)
                        .padding(16.dp, 20.dp, 16.dp, 20.dp),
                    backgroundColor = ButtonColor,
                    cornerRadius = 12,
                    fontSize = 15,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val preview1Dialog = ComposeView(context)
        // The composition is disposed when the view tree's lifecycle is destroyed. This ties it to
        // the fragment's view rather than to window detachment.
        preview1Dialog.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // If the arguments or the productData entry are missing, an empty default model is used,
        // so the sheet still renders.
        val productData: ShopProductsModel =
            arguments?.getParcelable("productData") ?: ShopProductsModel()
        preview1Dialog.setContent {
            ProductVariantsContent(productData)
        }

        return preview1Dialog
    }
}
