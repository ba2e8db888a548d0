/*
 * A fragment shows a Compose sheet for renewing a plan, reading the plan and an optional product
 * id from its arguments in onCreateView. MainView keeps its own state holders for the product,
 * variant, coin balance and loading flag, and registers observers on the activity-scoped
 * ShopViewModel's LiveData to fill them. The Renew button either launches the grooming cart
 * coroutine or asks the view model for a one-item draft order, depending on which plan argument
 * was given.
 */
package scanner

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.di.UserBaseFragment
import app.entity.LineItemEntity
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.shop.ShopViewModel
import kotlinx.coroutines.launch
import shop.model.DataDraftOrderModel
import shop.model.Option
import shop.model.ShopProductsModel

/**
 * Offers to renew a plan: a grooming plan ("groomingPlans") goes back to the cart with its
 * products; a walking trial ("trialPlan") is renewed as the plan product ("productId") in the
 * variant that matches the trial's days and length, straight to checkout.
 */
class RenewalBottomSheet : UserBaseFragment() {

    /**
     * Scoped to the host activity, so the view model and its LiveData outlive this sheet and are
     * shared with the activity.
     */
    private val shopViewModelLazy = activityViewModels<ShopViewModel>()
    var groomingPlans: GroomingSubscriptionPlans? = null
    var trialPlan: NewTrialsNPlans? = null
    var selectedProduct: ShopProductsModel? = null
    var selectedVariantId: Long? = null

    fun shopViewModel(): ShopViewModel = shopViewModelLazy.value

    override fun getScreenName(): String = "renewal bottomsheet"

    override fun injectFragment() {
        // The flag limits injection to one time per instance, even if this is called again.
        if (!injected) {
            injected = true
            (generatedComponent() as ScannerFragmentInjector).inject(this)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // From API 33 the typed getParcelable is used; older releases only have the untyped one,
        // hence the deprecation suppression.
        groomingPlans = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("groomingPlans", GroomingSubscriptionPlans::class.java)
            else arguments?.getParcelable("groomingPlans")
        trialPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("trialPlan", NewTrialsNPlans::class.java)
            else arguments?.getParcelable("trialPlan")
        // The product is requested only when a productId argument is present; refresh runs on
        // every view creation either way.
        arguments?.getString("productId")?.let { shopViewModel().getSingleShopifyProduct(it) }
        shopViewModel().refresh()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on detach, matching the viewLifecycleOwner the observers use.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { RenewalContentLambda(this@RenewalBottomSheet).invoke() } }
        }
    }

    /** The first option value that names [name], ignoring case ("sunday" finds "Mon-Sunday"). */
    fun findOptionValue(name: String, options: List<Option>): String? =
        options.flatMap { it.values.orEmpty() }.firstOrNull { it.contains(name, ignoreCase = true) }

    @Composable
    fun MainView() {
        // Each remember keeps its holder across recompositions; the observers created below are
        // given these holders to write into.
        val plan = remember { mutableStateOf<ShopProductsModel?>(null) }
        val variantId = remember { mutableStateOf<Long?>(null) }
        val tokens = remember { mutableStateOf(GameTokenModel()) }
        val loading = remember { mutableStateOf(false) }
        // Each effect keyed on Unit runs once when MainView enters composition; Compose calls the
        // object it returns when the effect leaves.
        DisposableEffect(Unit) {
            val observer = RenewalPlansObserver(this@RenewalBottomSheet, plan, variantId)
            shopViewModel().productDetails.observe(viewLifecycleOwner, observer)
            PlansObserverDisposable(this@RenewalBottomSheet, observer)
        }
        DisposableEffect(Unit) {
            val observer = GameTokenObserver(tokens)
            shopViewModel().gameToken.observe(viewLifecycleOwner, observer)
            EventObserverDisposable(this@RenewalBottomSheet, observer)
        }
        DisposableEffect(Unit) {
            val observer = ErrorToastObserver(this@RenewalBottomSheet, loading)
            shopViewModel().errorMessage.observe(viewLifecycleOwner, observer)
            StatusObserverDisposable(this@RenewalBottomSheet, observer)
        }
        DisposableEffect(Unit) {
            val observer = DraftOrderObserver(this@RenewalBottomSheet)
            shopViewModel().draftOrder.observe(viewLifecycleOwner, observer)
            TokenObserverDisposable(this@RenewalBottomSheet, observer)
        }
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            Text("Renew your plan", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            val product = plan.value
            // The variant shown is the product's variant whose id equals the observed variantId;
            // with no product or no match it is null.
            val variant = product?.variants?.firstOrNull { it.id == variantId.value }
            // A grooming plan shows its session count; otherwise the product title, variant title
            // and ₹-prefixed price are joined with nulls dropped, e.g. "Walk Plan · Mon-Sunday ·
            // ₹999".
            Text(
                groomingPlans?.let { "${it.seedSession.products.size} grooming sessions" }
                    ?: listOfNotNull(product?.title, variant?.title, variant?.price?.let { "₹$it" }).joinToString(" · "),
                fontSize = 15.sp, modifier = Modifier.padding(vertical = 8.dp)
            )
            Text("You have ${tokens.value.value} coins to spend", fontSize = 13.sp)
            // loading is set first, so the button disables itself at once. It is clickable only
            // with a grooming plan or a variant, and a variant implies a product, so one of the
            // two branches always runs.
            Button(
                onClick = {
                    loading.value = true
                    if (groomingPlans != null) {
                        // Runs in the view's lifecycle scope, so the coroutine is cancelled when
                        // the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch { GroomingCartCoroutine(this@RenewalBottomSheet).run() }
                    } else if (product != null && variant != null) {
                        // One line item with quantity 1; the price string is parsed as a double,
                        // so "999.00" gives 999.0, and an empty or non-numeric price gives 0.0.
                        shopViewModel().createDraftOrder(DataDraftOrderModel(lineItems = listOf(LineItemEntity(
                            variantId = variant.id, productId = product.id, quantity = 1,
                            price = variant.price?.toDoubleOrNull() ?: 0.0, productTitle = product.title,
                            variantTitle = variant.title, productType = product.productType,
                        ))))
                    }
                },
                enabled = !loading.value && (groomingPlans != null || variant != null),
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                // While loading, the spinner replaces the label.
                if (loading.value) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("Renew")
            }
        }
    }
}
