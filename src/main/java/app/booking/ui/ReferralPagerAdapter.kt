package app.booking.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.BaseFragment
import app.walks.CancelledWalksFragment
import app.walks.ResultCodes

class ReferralPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Fragments are built once per adapter, and createFragment hands back the same instance for a
     * position. The page count equals this list's size.
     */
    private val fragments = listOf<BaseFragment>(
        ResultCodes(), CancelledWalksFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
