package app.booking.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.BaseFragment
import app.walks.CancelledWalksFragment
import app.walks.ResultCodes

class ReferralPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * The page count equals this list's size, and createFragment builds a new fragment of the
     * matching type for a position each time it is called.
     */
    private val fragments = listOf<BaseFragment>(
        ResultCodes(), CancelledWalksFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ResultCodes()
            else -> CancelledWalksFragment()
        }
    }
}
