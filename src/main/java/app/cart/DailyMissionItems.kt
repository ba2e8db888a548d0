/*
 * Renders one row of the daily missions list as the per-index content of a lazy list, drawing the
 * mission at that index as completed or in progress. The first row also draws a heading block with
 * rounded top corners. The row whose index equals the last index of the state model's data gets
 * rounded bottom corners and a gap below, so the heading and the rows read as one tinted card. The
 * activity's analytics is passed with each mission to DailyMissionCompleted or
 * DailyMissionContent.
 */
package app.cart

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.torvavik.screens.home.compose.RewardsCenterActivity
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import com.torvavik.screens.subscribers_pd.model.DailyMissions

/**
 * Instances are composable functions of (LazyItemScope, Int), so one can be handed straight to a
 * lazy list as its item content; the lint suppression covers reading stateModel.value during
 * composition, which recomposes the row when that state changes.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
class DailyMissionItems(
    private val missions: List<DailyMissions?>,
    private val activity: RewardsCenterActivity,
    private val stateModel : MutableState<DailyMissionDataModel>,
) : @Composable (LazyItemScope, Int) -> (Unit) {
    // invoke is a special operator function in Kotlin that allows an object to be called as if it's a function.
    // When a class has an invoke method defined, its instances can be directly "invoked" using parentheses ().
    // When a class implements the invoke function, it can be used as a lambda function.
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing throws when index is outside missions, so the list's item count must not exceed
        // missions.size.
        val mission = missions[index]
        // A null entry draws nothing at all, not even the heading or the trailing spacer.
        mission?.let {
            // The last row is chosen from the state model's data, not from missions; with 5
            // entries there, index 4 gets the rounded bottom and the gap below.
            val isToday = index == stateModel.value.data.lastIndex
            // Completed means the two counts are equal, e.g. 3 and 3; 2 of 3 stays in progress and
            // is drawn at full opacity.
            val isMissionCompleted = it.currFrequency.equals(it.maxFrequency)
            // Only the first row carries the heading; its square bottom corners meet the square
            // tops of the mission rows below.
            if (index == 0){
                Spacer(modifier = Modifier.height(16.dp))
                Column(modifier = Modifier
                    .background(
                        AppColors.accent.copy(alpha = 0.10f),
                        shape =   RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .fillMaxWidth()){
                    Text(
                        text = "How do you earn coins",
                        modifier = Modifier
                            .padding(top = 12.dp, start = 14.dp, end = 14.dp),
                        fontSize = 16.sp,
                        fontFamily = AppFonts.sansFamily,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.accent,
                    )
                    Text(
                        text = "Earn coins when you interact with the app and complete missions",
                        modifier = Modifier
                            .padding(start = 14.dp, end = 14.dp, bottom = 12.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.i(),
                        lineHeight = 21.sp,
                    )
                }
            }
            val analytics = activity.analytics
            // The first tinted background shows through the 1 dp side padding, plus 1 dp at the
            // bottom on the last row, around the surface-coloured background drawn over it, which
            // forms a thin accent border; matching shapes keep border and fill aligned, and
            // reordering these steps would lose the border.
            val missionModifier =
                Modifier
                    .background(
                        color = AppColors.accent.copy(alpha = 0.10f),
                        shape = if (isToday) RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        ) else RoundedCornerShape(0.dp)
                    )
                    .padding(start = 1.dp, end = 1.dp, bottom = if (isToday) 1.dp else 0.dp)
                    .background(
                        color = MaterialTheme.colorScheme.s(),
                        shape = if (isToday) RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        ) else RoundedCornerShape(0.dp)
                    )
                    .padding(horizontal = 4.dp)
                    .clip(RoundedCornerShape(12.dp))
            // Completed missions are drawn faded
            if (isMissionCompleted) DailyMissionCompleted(activity, missionModifier.graphicsLayer(alpha = 0.7f), it, analytics, "coins history")
            else DailyMissionContent(activity, missionModifier, it, analytics, "coins history")
            // This gap separates the finished card from whatever follows it in the list.
            if (isToday){
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
