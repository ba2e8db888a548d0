package app.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The coin counter that BaseActivity.showAnimatedCoinCounter lays over the screen. While the
 * activity's counter is visible it counts from the previous balance (secondCounter) up by the coins
 * earned (firstCounter), one coin every thirdCounter milliseconds, then hides itself a second
 * later.
 */
@Composable
fun CoinCounterContent(activity: BaseActivity) {
    val counterVisible = remember(activity) { activity.counter<Boolean>("counterVisible") }
    val visible by counterVisible.collectAsState()
    val earned by remember(activity) { activity.counter<Int>("firstCounter") }.collectAsState()
    val previous by remember(activity) { activity.counter<Int>("secondCounter") }.collectAsState()
    val stepMillis by remember(activity) { activity.counter<Int>("thirdCounter") }.collectAsState()
    var shown by remember { mutableIntStateOf(previous) }
    LaunchedEffect(visible, earned, previous, stepMillis) {
        if (!visible) return@LaunchedEffect
        shown = previous
        while (shown < previous + earned) {
            delay(stepMillis.toLong())
            shown++
        }
        delay(1000)
        counterVisible.value = false
    }
    if (!visible) return
    Box(modifier = Modifier.fillMaxSize().padding(top = 48.dp), contentAlignment = Alignment.TopCenter) {
        Text(
            text = "+$earned coins  ·  $shown",
            color = Color(0xFF3D2C00),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(Color(0xFFFFD54F), RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

/**
 * One of the counter flows BaseActivity keeps for this overlay. They are private to BaseActivity,
 * which hands this composable only itself, so the field is read by name.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> BaseActivity.counter(name: String): MutableStateFlow<T> =
    BaseActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as MutableStateFlow<T>
