/*
 * Composes the shop screen root: it first emits loading placeholders when needed, then a
 * ModalBottomSheetLayout. The sheet's content is the shared ShopSheetSingletons lambda, and the
 * main content is a ShopScreenBody built from the same fragment, launcher and state holders this
 * class receives. ShopScreenBody therefore works on the very MutableState objects the caller
 * passed in.
 */
package app.shop.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import app.entity.ProductEntity
import shop.model.ShopProductsModel
import app.shop.search.ShopResponseList

/**
 * Root shop content: three loading placeholders while loading, then a bottom sheet whose body is built from the
 * passed states.
 */
@OptIn(ExperimentalMaterialApi::class)
class ShopScreenContent(
    private val sheetState: ModalBottomSheetState,
    private val fragment: ContentFragment,
    private val isLoading: MutableState<Boolean>,
    private val gameToken: MutableState<GameTokenModel>,
    private val selectedPosition: MutableState<Int>,
    private val launcher: d.l_2<String, Boolean>,
    private val query: MutableState<String>,
    private val latestPlans: MutableState<LatestPlansModel>,
    private val sortOption: MutableState<ShopResponseList>,
    private val isRefreshing: MutableState<Boolean>,
    private val products: MutableState<List<ShopProductsModel>>,
    private val orders: MutableState<List<ProductEntity>>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped, keeping its previous output via skipToGroupEnd, only when the flags
        // masked with 11 equal 2 and the composer reports it can skip.
        if (((p2 and 11) != 2 || !p1.skipping)) {
            // Three placeholders are emitted only while isLoading holds true.
            if (isLoading.value) {
                // The placeholders are emitted before the bottom sheet layout rather than inside
                // it, and that layout is composed whether or not loading is on.
                repeat(3) {
                    fragment.LoadingPlaceholder()
                }
            }
            // The sheet's top corners are rounded by 16 dp; whether the sheet is shown depends
            // only on sheetState, which nothing here changes.
            ModalBottomSheetLayout(
                sheetContent = ShopSheetSingletons.sheetContent,
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetBackgroundColor = MaterialTheme.colorScheme.surface,
                content = composableLambda(
                    p1,
                    435619456,
                    true,
                    ShopScreenBody(
                        isLoading,
                        fragment,
                        gameToken,
                        selectedPosition,
                        launcher,
                        query,
                        latestPlans,
                        sortOption,
                        isRefreshing,
                        products,
                        orders,
                    ),
                ),
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
