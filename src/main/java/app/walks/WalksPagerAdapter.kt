package app.walks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.BaseFragment

class WalksPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * List order sets tab order, plans first, and the page count; createFragment builds a new
     * fragment of the matching type for a position each time it is called.
     */
    val fragments = listOf<BaseFragment>(
        PlansFragment(),
        SelfWalksFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PlansFragment()
            else -> SelfWalksFragment()
        }
    }
}
