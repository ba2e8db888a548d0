/*
 * Callback that receives a loaded ScheduledWalksResponse.
 */
package callbacks2

import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

interface ScheduledWalksListener {
    fun onWalksLoaded(walksResponse: ScheduledWalksResponse)
}
