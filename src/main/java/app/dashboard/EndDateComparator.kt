/*
 * Orders NewTrialsNPlans records by their end value, ascending.
 */
package app.dashboard

import com.torvavik.screens.dogWalking.db.NewTrialsNPlans

class EndDateComparator<T> : Comparator<NewTrialsNPlans> {
    /**
     * compareValues ranks a null end before any non-null end.
     */
    override fun compare(a: NewTrialsNPlans, b: NewTrialsNPlans): Int = compareValues(a.end, b.end)
}
