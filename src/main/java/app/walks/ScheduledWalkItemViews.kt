/*
 * Looks up the views of a scheduled walk row once, when built, so ScheduledWalksAdapter binds
 * fields instead of searching the view tree.
 */
package app.walks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sploot.R

/** The views of scheduled_walk_item that ScheduledWalksAdapter binds. */
class ScheduledWalkItemViews(val root: View) {
    /**
     * Each lookup is forced with !!, so a row layout missing any of these ids throws a
     * NullPointerException when this object is built.
     */
    val mainView: View = root.findViewById<View>(R.id.mainView)!!
    val clMain: View = root.findViewById<View>(R.id.clMain)!!
    val detailCard: View = root.findViewById<View>(R.id.detailCard)!!
    val dateOfWalk: TextView = root.findViewById<TextView>(R.id.dateOfWalk)!!
    val walkTime: TextView = root.findViewById<TextView>(R.id.walkTime)!!
    val walkerName: TextView = root.findViewById<TextView>(R.id.walkerName)!!
    val walkerImg: ImageView = root.findViewById<ImageView>(R.id.walkerImg)!!
    val petsRv: RecyclerView = root.findViewById<RecyclerView>(R.id.petsRv)!!
    val trackWalkTxt: TextView = root.findViewById<TextView>(R.id.trackWalkTxt)!!
    val txtOngoing: TextView = root.findViewById<TextView>(R.id.txtOngoing)!!
}
