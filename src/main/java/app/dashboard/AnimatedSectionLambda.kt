/*
 * Draws one dashboard section inside an animated-visibility scope, chosen by the stage value
 * captured at construction. Stage 0 draws the walking section, stage 1 draws the grooming section
 * with its scheduled and plan lists, and stage 2 draws the grooming helper content. Any other
 * stage emits an empty group. Each branch wraps its call in its own replaceable group with a
 * distinct key, so the composer can tell the branches apart when the stage changes. The flag bits
 * passed to each section come from the captured changedFlags and stateFlags, not from the changed
 * argument of invoke.
 */
package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.grooming.GroomingSectionHelper
import app.util3.AnalyticsTracker
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel

/**
 * Holds the inputs of all three section calls, and each branch passes on only its own subset.
 */
class AnimatedSectionLambda(
    private val stage: Int,
    private val pdData: PdFirebaseDataModel,
    private val firestore: FirebaseFirestore,
    private val subscriptionHelper: AnalyticsTracker,
    private val newUser: NewUserModel,
    private val plans: NewTrialsNPlans,
    private val context: Context,
    private val walksState: SnapshotStateList<ScheduledWalksResponse>,
    private val felt: String,
    private val promo: String,
    private val changedFlags: Int,
    private val stateFlags: Int,
    private val groomingState: SnapshotStateList<ScheduledGroomingResponse>,
    private val groomingPlansState: SnapshotStateList<GroomingSubscriptionPlans>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(subState: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val stage = stage
        val s = stateFlags
        val r = changedFlags
        // The stage selects which section is shown.
        when (stage) {
            0 -> {
                composer.startReplaceableGroup(258165004)
                // The last argument is a bitmask built by shifting and masking r and s, so
                // changing which arguments a section takes means recomputing it.
                DashboardSections.WalkingSection(
                    pdData, firestore, subscriptionHelper, newUser, plans, context, walksState, felt, promo, composer,
                    r shl 3 and 0x1c00000 or (r and 0xe or 0x49240 or (r shr 3 and 0x380000)) or (s shl 24 and 0xe000000)
                )
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(258165481)
                DashboardSections.GroomingSection(
                    groomingState, pdData, context, subscriptionHelper, promo, groomingPlansState, composer,
                    r shl 3 and 0x70 or (s shr 3 and 0xe or 0x1200) or (s shl 12 and 0xe000) or (s shl 9 and 0x70000)
                )
                composer.endReplaceableGroup()
            }
            2 -> {
                composer.startReplaceableGroup(258165826)
                GroomingSectionHelper.Content(pdData, context, subscriptionHelper, composer, r and 0xe or 0x240)
                composer.endReplaceableGroup()
            }
            else -> {
                // An unknown stage draws nothing but still opens and closes a group, so every
                // branch of the when is one matched start and end pair.
                composer.startReplaceableGroup(258166012)
                composer.endReplaceableGroup()
            }
        }
    }
}
