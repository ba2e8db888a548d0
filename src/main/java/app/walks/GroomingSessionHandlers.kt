package app.walks

import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.walking.ui.WalkBottomSheetFragment
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import kotlin.jvm.internal.Ref

/**
 * Opens the sheet of [session] over the walks tab, as a walk's row opens the walk's
 * (ShowWalkDetailsAction): [dismissCallback] runs once the session is cancelled, and a cancelled or
 * moved session rebuilds the tab.
 */
private fun showSessionSheet(activity: WalksTabActivity, session: ScheduledGroomingResponse?, dismissCallback: (() -> Unit)?) {
    val sheet = WalkBottomSheetFragment()
    sheet.dismissCallback = dismissCallback
    sheet.allowCallback = RecreateActivityAction(activity)
    sheet.arguments = Bundle().apply { putParcelable("groomingData", session) }
    activity.supportFragmentManager.beginTransaction().add(sheet, "walkDetailsBottomSheet").commit()
}

/** The card of a session with its groomer opens the session's sheet; the tab reloads after a change. */
class GroomingHandler(private val activity: WalksTabActivity, private val session: ScheduledGroomingResponse?) : () -> Unit {
    override fun invoke() = showSessionSheet(activity, session, null)
}

/** The card of a moved session that looks for a groomer opens its sheet; cancelling it hides the row. */
class RescheduledHandler(
    private val activity: WalksTabActivity,
    private val session: ScheduledGroomingResponse?,
    private val hiddenIds: Ref.ObjectRef<SnapshotStateList<String>>
) : () -> Unit {
    override fun invoke() = showSessionSheet(activity, session, GroomingIdCollector(hiddenIds, session))
}

/** The card of a session that still looks for a groomer opens its sheet; cancelling it hides the row. */
class ReplacementHandler(
    private val activity: WalksTabActivity,
    private val session: ScheduledGroomingResponse?,
    private val hiddenIds: Ref.ObjectRef<SnapshotStateList<String>>
) : () -> Unit {
    override fun invoke() = showSessionSheet(activity, session, CollectGroomingIdAction(hiddenIds, session))
}
