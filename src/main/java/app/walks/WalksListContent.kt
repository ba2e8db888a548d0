/*
 * Fills the lazy list of the walks tab, branching on the activity type ("Walking", otherwise
 * grooming) and on the selected status. Each section comes from an s5.a_2 holder kept in a Ref and
 * is handed to s5.h_2.b with an item composable; empty sections get a placeholder item instead.
 * Items are emitted in a fixed order: an optional top walks section or the grooming header, then
 * the filter chips, then the section for the chosen status, then a trailing spacer.
 */
package app.walks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

/**
 * The states are Ref.ObjectRef wrappers, so each invocation reads whatever holder is currently in
 * element rather than a value fixed at construction.
 */
class WalksListContent(
    private val activity: WalksTabActivity,
    private val walksState: Ref.ObjectRef<s5.a_2<ScheduledWalksResponse>?>,
    private val upcomingWalksState:Ref.ObjectRef<s5.a_2<ScheduledWalksResponse>?>,
    private val groomingState: Ref.ObjectRef<s5.a_2<ScheduledGroomingResponse>?>,
    private val upcomingGroomingState: Ref.ObjectRef<s5.a_2<ScheduledGroomingResponse>?>,
    private val completedWalksState: Ref.ObjectRef<s5.a_2<ScheduledWalksResponse>?>,
    private val completedGroomingState: Ref.ObjectRef<s5.a_2<ScheduledGroomingResponse>?>,
    private val cancelledWalksState: Ref.ObjectRef<s5.a_2<ScheduledWalksResponse>?>,
    private val cancelledGroomingState: Ref.ObjectRef<s5.a_2<ScheduledGroomingResponse>?>,
    private val groupNames:List<String>,
    private val selectedStatus: MutableState<String>,
    private val filterState: Ref.ObjectRef<b2.v_2<String>?>

) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        if (activity.activityType=="Walking"){
            // The elvis operator binds tighter than the comparison, so this reads (c() ?: 0) > 0.
            // A null holder yields 0, the check fails and the section is skipped.
            if (walksState.element?.c()?:0 > 0) {
               s5.h_2.b(
                    list,
                    walksState.element!!,
                    ScheduledWalkItemContent(activity)
                )
            }
        }

        if (activity.activityType=="Grooming"){
            list.item { GroomingTabItemContent(activity) }

        }
        // The chips are emitted for both activity types, after the top section, so the status
        // branches below render beneath them. A status outside the four handled here adds nothing
        // after the chips, not even the spacer.
        list.item {

            WalkFilterItemContent(activity,groupNames,selectedStatus)
        }

        // Apply filter based on selectedStatus
        when (selectedStatus.value) {
            "Upcoming" -> {
                if (activity.activityType=="Walking"){
                    if (upcomingWalksState.element?.c()?:0 > 0){
                        // Render upcoming walks
                        s5.h_2.b(
                            list,
                            upcomingWalksState.element!!,
                            WalksTabItem(filterState, activity)
                        )
                    }else{
                        list.item {
                            WalksEmptyStateLambda(activity)()
                        }
                    }

                }else{
                    // Render Grooming items for upcoming grooming
                    if((groomingState.element?.c() ?: 0) > 0
                        || (upcomingGroomingState.element?.c() ?: 0) > 0
                    ){
                        // This branch runs when either grooming holder is non-empty, but both are
                        // dereferenced with !!, so both must be non-null here. Upcoming grooming
                        // items come before the scheduled ones.
                        s5.h_2.b(list, upcomingGroomingState.element!!, GroomingItemComposable(activity))
                        s5.h_2.b(
                            list,
                            groomingState.element!!,
                            GroomingSessionItemContent(filterState,activity)
                        )



                    }else{
                        list.item {
                            EmptySessionsItem(activity)(this)
                        }
                    }

                }
                // The spacer is added after the upcoming section whether it was empty or not.
                list.item(content = WalkComposableSingletons.spacerItemLambdaField)
            }

            "Completed" -> {
                // Render completed walks or grooming
                if (activity.activityType=="Walking"){
                    if (completedWalksState.element?.c()?:0 > 0) {
                        s5.h_2.b(
                            list,
                            completedWalksState.element!!,
                            WalksListItem(activity)
                        )
                    }else{
                        list.item(content = WalkComposableSingletons.emptyWalksLambdaField)
                    }
                }else{
                    if((completedGroomingState.element?.c() ?: 0) > 0
                    ){
                        s5.h_2.b(
                            list,
                            completedGroomingState.element!!,
                            ScheduledGroomingItemContent(activity))
                    }else{
                        list.item { NoCompletedSessionsItem(activity)(this) }
                    }
                }
                list.item(content = WalkComposableSingletons.spacerItemLambdaTwoField)
            }

            "Cancelled", "Unattended" -> {
                // Render cancelled or unattended walks or grooming
                if (activity.activityType=="Walking"){
                    // Cancelled and Unattended share one list. A null holder adds no rows and,
                    // unlike the other statuses, no empty placeholder, though the spacer still
                    // follows.
                    cancelledWalksState.element?.let { s5.h_2.b(
                        list,
                        it,
                        ScheduledWalkItem(activity)
                    ) }
                }else{
                    cancelledGroomingState.element?.let { s5.h_2.b(
                        list,
                        it,
                        CancelledGroomingItemContent(activity)
                    ) }
                }
                list.item(content = WalkComposableSingletons.spacerItemLambdaThreeField)
            }
        }
    }
}
