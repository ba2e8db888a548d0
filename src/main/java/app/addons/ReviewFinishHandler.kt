package app.addons

import r1.z1_2

class ReviewFinishHandler(val countState: z1_2<Int>, val finishState: z1_2<Boolean>) : (Boolean) -> Unit {
  override fun invoke(finish: Boolean) {
    // The count is set to 1 whatever the finish flag is.
    countState.value = 1
    finishState.value = finish
  }
}
