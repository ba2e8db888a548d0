/*
 * Click listener that flips one pet attribute's selection and asks the adapter to redraw only that
 * row, at the position captured when the listener was made.
 */
package app.walks

import android.view.View
import com.torvavik.screens.dogWalking.PetAttributes

class PetSelectListener2(
    private val attributes: PetAttributes,
    private val adapter: PetAttributesAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        attributes.isSelected =
            !attributes.isSelected
        adapter.notifyItemChanged(position)
    }
}
