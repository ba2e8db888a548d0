/*
 * Holds one ComposableLambda for each static shop label, placeholder, icon or heading. Each wraps
 * a singleton composable object, so callers reuse one instance rather than building a lambda on
 * every composition. The integer is the group key Compose uses to tell the lambdas apart, and
 * false turns off tracking of the wrapped block.
 */
package app.shop.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ShopComposables2 {
    val brandTitle: ComposableLambda = composableLambdaInstance(1501891652, false, BrandTitleComposable)
    val phoneNumberPlaceholder: ComposableLambda = composableLambdaInstance(245290669, false, PhoneNumberComposable)
    val emailPlaceholder: ComposableLambda = composableLambdaInstance(-188673012, false, EmailComposable)
    val addressLabel: ComposableLambda = composableLambdaInstance(-622636693, false, AddressComposable)
    val pincodeLabel: ComposableLambda = composableLambdaInstance(-1056600374, false, PincodeComposable)
    val selectStateLabel: ComposableLambda = composableLambdaInstance(2071690858, false, SelectStateComposable)
    val selectCityLabel: ComposableLambda = composableLambdaInstance(-1989538157, false, SelectCityComposable)
    val couponPrompt: ComposableLambda = composableLambdaInstance(-1003609782, false, CouponPromptComposable)
    val backIcon: ComposableLambda = composableLambdaInstance(1462583570, false, BackIconComposable)
    /**
     * Unlike the other entries, this one wraps a composable that takes a LazyItemScope, so it fits
     * lazy-list item content.
     */
    val choosePetTitle: ComposableLambda = composableLambdaInstance(-147498452, false, ChoosePetComposable)
}
