/*
 * Observer that, for each draft order emitted, dismisses the renewal sheet and opens
 * CheckoutActivity with the order under the "draftOrder" extra.
 */
package scanner

import android.content.Intent
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.CheckoutActivity
import shop.model.DraftOrderModel

internal class DraftOrderObserver(private val sheet: RenewalBottomSheet) : Observer<DraftOrderModel> {

    override fun onChanged(it: DraftOrderModel) {
        sheet.dismiss()
        val intent = Intent(sheet.requireContext(), CheckoutActivity::class.java)
        intent.putExtra("draftOrder", it)
        sheet.startActivity(intent)
    }
}
