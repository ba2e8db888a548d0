/*
 * Serves a fixed list of fragments to ViewPager2, one page per fragment, and writes the current
 * userId into each fragment's arguments under user_id.
 */
package app.feed.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProfileTabsAdapter(fragmentActivity: FragmentActivity, fragList: ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity){
    private val fragments: List<Fragment> = fragList
    private val userIdKey: String = "user_id"
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment {
        // The stored instance itself is returned, so userId, which is empty by default, must be
        // set before the page is created.
        val currentFragment = fragments[position]
        currentFragment.apply {
            arguments = Bundle().apply {
                putString(userIdKey, userId)
            }
        }
        return currentFragment
    }

    var userId = ""
}
