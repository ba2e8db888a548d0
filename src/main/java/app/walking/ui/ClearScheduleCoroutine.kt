/*
 * Empties the shared schedule list in place, so every holder of the same Ref sees it cleared.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import kotlin.jvm.internal.Ref

 fun clearSchedules(
    schedulesRef: Ref.ObjectRef<MutableList<TrialScheduleResponse>>
) {
    schedulesRef.element.clear()
}
