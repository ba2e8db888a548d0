/*
 * Writes each string it receives into the map screen's binding text view, replacing the old text.
 */
package app.walks

import com.torvavik.screens.dogWalking.MapsActivity

class BindingTextUpdater(private val activity: MapsActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        activity.binding.textView.text = text
    }

}
