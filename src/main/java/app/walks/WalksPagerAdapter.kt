package app.walks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.BaseFragment

class WalksPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * Created once per adapter and returned by position, so list order sets tab order: plans
     * first.
     */
    val fragments = listOf<BaseFragment>(
        PlansFragment(),
        ActivityComponentBuilder()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
