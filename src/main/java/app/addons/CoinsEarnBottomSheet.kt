/*
 * Reads the order amount from the fragment's arguments and the earning percentage from a JSON
 * string in shared preferences. Their product is rounded to whole coins and shown, with the
 * percentage and a dismiss button, in a ComposeView.
 */
package app.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.torvavik.screens.shop.model.CoinsPercentage
import kotlin.math.roundToInt

/**
 * Tells how many coins an order of "totalAmount" earns: the stored "coinsPercentage" share of it
 * (2% when none is stored), credited once the order is delivered.
 */
class CoinsEarnBottomSheet : ContextWrappedFragment() {

    lateinit var gson: Gson
    lateinit var glide: RequestManager

    override fun getScreenName() = "coins earning desc bottomsheet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key both give 0, so the sheet then shows 0 coins.
        val amount = arguments?.getInt("totalAmount") ?: 0
        val stored = sharedPrefManager.prefs.getString("coinsPercentage", null)
        // A missing or blank string skips parsing. A parse exception, including one from an unset
        // gson, is caught by runCatching and, like a null result, falls back to a new
        // CoinsPercentage.
        val percentage = (if (stored.isNullOrBlank()) null else runCatching { gson.fromJson(stored, CoinsPercentage::class.java) }.getOrNull())
            ?: CoinsPercentage()
        // For example, 5% on 499 gives 5 * 0.01 * 499 = 24.95, which rounds to 25. roundToInt
        // rounds halves up, so 2.5 becomes 3.
        val coins = (percentage.shopEarnPercentage * 0.01 * amount).roundToInt()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not just
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(modifier = Modifier.padding(20.dp)) {
                        Text("Earn $coins coins on this order", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        Text(
                            "Every order earns ${percentage.shopEarnPercentage}% of its value in coins. They reach your balance once the order is delivered, and you can spend them on your next orders.",
                            fontSize = 15.sp, modifier = Modifier.padding(vertical = 12.dp)
                        )
                        Button(onClick = DismissAction(this@CoinsEarnBottomSheet), modifier = Modifier.fillMaxWidth()) { Text("Got it") }
                    }
                }
            }
        }
    }
}
