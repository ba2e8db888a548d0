/*
 * Draws one row of a lazy list of saved payment methods. The index selects a PaymentMethodsModel,
 * and the row shows a fixed bank drawable followed by the method's description. Two nested flag
 * checks decide whether the row is built. Each path ends with exactly one closing call:
 * endRowGroups after a built row, otherwise composer.k(). Each row gets its own
 * PaymentMethodClickLambda holding the activity, that row's model and detachTheCardItem.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.keyhash.applyCompositeKeyHash
import app.outline.updateAndReturn
import app.rowend.endRowGroups
import app.design.fonts.AppFonts
import com.torvavik.screens.shop.PaymentMethodsModel
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

private class SavedPaymentMethodItem(
    private val model: List<PaymentMethodsModel>,
    private val savedPaymentMethodsActivity: SavedPaymentMethodsActivity,
    private val detachTheCardItem: MutableState<Any>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed;
        // The bits under mask 14 come from composer.m(itemScope) and the bits under mask 112 from
        // composer.q(index), each only when the caller left them zero. For example, changed 0 with
        // m true and q false gives 4 or 16 = 20.
        if ((changed and 14) == 0) {
            dirty = (changed).or(if (composer.m(itemScope)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            dirty = dirty.or(if (composer.q(index)) 32 else 16)
        }
        // The row is built unless the masked flags equal 146 and composer.c() is true. With dirty
        // 20, 20 and 731 is 16, not 146, so the row is built.
        if (((dirty and 731) - 146) != 0 || !composer.c()) {

            var itemChanged = 0

            // index must lie within model, otherwise the lookup throws before any row work starts.
            val paymentMethodsModel = model[index]
            val itemDirty = dirty and 14

            if ((itemDirty and 112) == 0) {
                // The per-item flag becomes 32 or 16, depending on composer.m for the selected
                // model.
                itemChanged = if (composer.m(paymentMethodsModel)) 32 else 16
            }
            // Second gate on the combined flags under mask 721. For example, itemChanged 16 and
            // itemDirty 4 give 20 and 721 = 16, which is not 144, so drawing continues.
            if (((itemChanged or itemDirty) and 721) - 144 != 0 || !composer.c()) {

                val verticalAlignment = d2.a_2.a_3.k

                // The lambda is created for every built row, so a click always carries that row's
                // model.
                val onClick = PaymentMethodClickLambda(
                    savedPaymentMethodsActivity,
                    paymentMethodsModel,
                    detachTheCardItem
                )

                val modifier1 = androidx.compose.ui.e_2.a_2.c
                val padding = androidx.compose.foundation.f_2.c(
                    androidx.compose.foundation.layout.e_2.j(modifier1,
                        0f,
                        20f,
                        0f,
                        0f,
                        13
                    ), false, onClick,7)

                composer.D(693286680)

                val rowMeasurePolicy = z0.c2_2.a(
                    z0.d_2.a,
                    verticalAlignment,
                    composer
                )

                composer.D(-1_3239_40314)

                val compositeKeyHash = r1.i_2.a(composer)

                val localMap = composer.d()
                val nodeFactory = x2.e_2.a_2.b_5

                val materializer = v2.b0_2.b(padding)

                // A composer whose v() is not an r1.e_2 stops here. r1.i_2.c() runs and then a
                // NullPointerException is thrown, before b or e is reached.
                if (composer.v() !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw NullPointerException()
                }

                composer.h()

                // t() chooses between b(nodeFactory) and e(). Either way, r1.g4_2.b then receives
                // the measure policy and the local map, in that order.
                if (composer.t()) {
                    composer.b(nodeFactory)
                } else {
                    composer.e()
                }

                r1.g4_2.b(
                    composer,
                    rowMeasurePolicy,
                    x2.e_2.a_2.f_4
                )

                r1.g4_2.b(
                    composer,
                    localMap,
                    x2.e_2.a_2.e_4
                )

                val setCompositeKeyHash = x2.e_2.a_2.i
                // The key hash is applied again when t() is true or E() differs from the hash read
                // earlier. If neither holds, the call is skipped.
                if (composer.t() || composer.E() != compositeKeyHash) {
                    applyCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        setCompositeKeyHash
                    )
                }

                // The drawable id is a constant, so every saved method shows jp_default_bank
                // whatever its model holds. The second argument is an empty string.
                d7.o_2.a(
                    updateAndReturn(
                        0,
                        materializer,
                        androidx.compose.material3.j1_2.e(composer, "composer", composer),
                        composer,
                        2058660585,
                        com.app.torvavik.R.drawable.jp_default_bank
                    ),
                    "",
                    androidx.compose.foundation.layout.f_2.p(
                        modifier1,
                        30f
                    ), null, null, null, v2.f_2.a_2.f, 0f, null, 0, composer, 1_573_296, 952
                )

                // The text comes from the model's description. The style casts
                // composer.y(o0_2.a_5) to n0_2, which throws ClassCastException if another value
                // comes back.
                val description = paymentMethodsModel.description
                k1.ba_2.b(
                    description,
                    androidx.compose.foundation.layout.e_2.j(
                        modifier1,
                        10f,
                        0f,
                        0f,
                        0f,
                        14
                    ), (composer.y(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).i(),
                    com.google.android.gms.internal.cast.y0_2.g(13),
                    null,
                    j3.b0_2.k,
                    AppFonts.sansFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    1_772_592,
                    3072,
                    122768
                )

                // Closes the row after both children. The return keeps the composer.k() calls
                // below from also running.
                endRowGroups(composer)
                return

            }
            // Reached only when the second gate fails, after model[index] was already read.
            composer.k()
            return
        }
        // Reached only when the outer gate fails, so no model lookup or row building happens.
        composer.k()
    }
}
