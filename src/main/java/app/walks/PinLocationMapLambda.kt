/*
 * Composable-style two-argument lambda that, unless its skip check passes, calls AddOns with the
 * activity's supported add-ons, a block bound to the activity and model, and a callback bound to
 * the activity.
 */
package app.walks

import a10.g0_2
import app.cart.AddOnsKt
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity
import com.torvavik.screens.shop.ServiceableModel
import kotlin.jvm.internal.Lambda
import n10.p_2
import r1.h0_2
import r1.l_2
import s2.p0_2

class PinLocationMapLambda(val activity: PinLocationOnMapActivity, val model: ServiceableModel) :
    Lambda<g0_2>(2), p_2<l_2, Int, g0_2> {
    override fun invoke(p1: l_2, p2: Int): g0_2 {
        // 0xb masks bits 0, 1 and 3, so p2 = 2 or 6 passes but p2 = 3 does not; passing plus
        // p1.c() runs only p1.k().
        if ((p2 and 0xb) == 2 && p1.c()) {
            p1.k()
        } else {
            val previous = h0_2.a_5
            AddOnsKt.AddOns(
                p0_2.a(
                    androidx.compose.ui.e_2.a_2.c,
                    g0_2.a,
                    PinLocationOnMapSuspendLambda(null)
                ),
                activity.supportedAddOns(),
                PinLocationBlock(activity, model),
                PinLocationCallback(activity),
                p1,
                64,
                0
            )
        }
        return g0_2.a
    }
}
