package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import kotlin.jvm.functions.Function3

class SavedPaymentMethodsItemContent2(
    val showPaymentsState: MutableState<Boolean>,
    val modelState: MutableState<SavedPaymentMethodsModel>,
    val activity: SavedPaymentMethodsActivity,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(c: LazyItemScope, composer: Composer, flags: Int) {
        // Skip when the composer allows it and the flags report that nothing changed.
        if (flags and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val key = r1.h0_2.a_5
        SavedPaymentMethodsActivity.DEFAULT_VALUE
        val h = showPaymentsState
        // The payment sheet is composed only while showPaymentsState is true.
        if (h.value) {
            composer.startReplaceableGroup(1157296644)
            val m = composer.changed(h)
            var o3 = composer.rememberedValue()
            // The reset action is rebuilt only when the state object changes; otherwise the
            // remembered callback is reused.
            if (m || o3 == Composer.Empty) {
                o3 = ResetPaymentSheetAction(h)
                composer.updateRememberedValue(o3)
            }
            composer.endReplaceableGroup()
            val a = o3 as () -> Unit
            val i = activity
            val j = modelState
            v3.c_2.a(
                a,
                null,
                y1.b_2.b(composer, 1825596836, PaymentSheetContent(j, h, i)),
                composer,
                384,
                2,
            )
        }
    }
}
