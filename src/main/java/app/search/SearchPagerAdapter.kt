/*
 * Supplies a fixed list of fragments to a ViewPager2 and gives each one the current search key,
 * value and category as arguments when its page is created.
 */
package app.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.BusinessCategories
import com.torvavik.screens.search.SearchActivity

class SearchPagerAdapter(fragmentActivity: SearchActivity, private val fragments: ArrayList<out Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * These are read only in createFragment, so changing them after a page's fragment is created
     * does not reach that fragment.
     */
    var searchKey: String = "content"
    var searchValue: String = ""
    var searchCategory: BusinessCategories? = null

    override fun createFragment(position: Int): Fragment {
        val fragment = fragments[position]
        // Replaces the arguments of the instance taken from the list instead of making a new
        // fragment.
        fragment.arguments = Bundle().apply {
            putString("searchKey", searchKey)
            putString("searchValue", searchValue)
            putParcelable("searchCategory", searchCategory)
        }
        return fragment
    }
}
