/*
 * Observer that closes the activity's loading dialog and stores each daily-mission update into a
 * Compose state, so the screen recomposes with it.
 */
package com.torvavik.screens.home.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel

class DailyMissionObserver(
  private val activity: RewardsCenterActivity,
  private val dailyMissionModelState: MutableState<DailyMissionDataModel>
) : Observer<Any> {
  override fun onChanged(data: Any) {
    // The cast throws ClassCastException if the LiveData emits anything that is not a
    // DailyMissionDataModel.
    val dailyMissionDataModel = data as DailyMissionDataModel
    activity.dismissLoadingDialog()
    dailyMissionModelState.value = dailyMissionDataModel
  }
}
