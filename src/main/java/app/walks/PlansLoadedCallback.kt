/*
 * Applies a freshly loaded list of trials and plans to PlansFragment. It stores the list, then
 * shows or hides the subscribe section, the trial-booked row and the plan-booked banner based on
 * each entry's trial flag and status. It always ends by hiding loading and stopping the swipe
 * refresh.
 */
package app.walks

import android.view.View
import app.util4.hide
import app.util4.show
import com.torvavik.screens.dogWalking.db.TrialsNPlans

class PlansLoadedCallback(
    private val fragment: PlansFragment
) : Function1<ArrayList<TrialsNPlans>, Unit> {

    override fun invoke(data: ArrayList<TrialsNPlans>) {
        fragment.plans = data;
        if(data.isNotEmpty()){
            // A completed non-trial plan whose subscription is not CANCELLED hides the subscribe
            // section. Failing that, a non-pending trial hides the trial controls and shows the
            // subscribe section.
            if(fragment.plans.any{!it.trial && it.status=="COMPLETED" && it.subscription.status!="CANCELLED" }){
                fragment.binding.subscribeForPlansCl.visibility= View.GONE
            }else if(fragment.plans.any{it.trial && it.status!="PENDING"} ){
                fragment.binding.btnBookTrial.hide()
                fragment.binding.trialBookedLl.hide()
                fragment.binding.subscribeForPlansCl.visibility= View.VISIBLE
            }
            if(fragment.plans.any { !it.trial && it.status=="PENDING" }){
                // Only the first pending non-trial plan is used. Its first pet's id picks the name
                // from the user's pet profiles, falling back to "your doggo".
                val pendingPlan = fragment.plans.first { !it.trial && it.status=="PENDING" }
                // A missing pet or pet id is still looked up, matching a profile without an id
                val firstPetId = pendingPlan.seedSession.pets.firstOrNull()?.id
                val dogName = fragment.userModel?.petProfiles?.firstOrNull { it.id == firstPetId }?.name ?: "your doggo"
                fragment.binding.planBookedText.text = "We're finding a trained walker for $dogName. It may take up to 24 hrs for confirmation."
                fragment.binding.planBooked.show()
                fragment.binding.subscribeForPlansCl.hide()
            }else{
                fragment.binding.planBooked.hide()
            }
            // This check runs after the earlier ones, so a pending trial hides the subscribe
            // section even if a previous branch showed it.
            if(fragment.plans.any{it.trial && it.status=="PENDING"}){
                val pendingPlan = fragment.plans.first { it.trial && it.status=="PENDING" }
                val firstPetId = pendingPlan.seedSession.pets.firstOrNull()?.id
                val dogName = fragment.userModel?.petProfiles?.firstOrNull { it.id == firstPetId }?.name ?: "your doggo"
                fragment.binding.trialBookedText.text = "We're finding a trained walker for $dogName. It may take up to 24 hrs for confirmation."
                fragment.binding.trialBookedLl.visibility=View.VISIBLE
                fragment.binding.subscribeForPlansCl.hide()
            }
        }else{
            // With no entries at all, subscription is offered and the trial-booked row is hidden.
            fragment.binding.subscribeForPlansCl.visibility=View.VISIBLE
            fragment.binding.trialBookedLl.visibility=View.GONE
        }
        fragment.hideLoading()
        fragment.binding.swipeRefresh.isRefreshing=false
    }
}
