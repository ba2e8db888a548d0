/*
 * Hosts a four-tab search screen. It reads the search text, key and optional business category
 * from the launching intent, shows the text in the input field, and passes all three to a pager
 * adapter built over a fixed fragment list. Tabs are linked to the pager, and a category in the
 * intent opens the business listings tab.
 */
package com.torvavik.screens.search

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import app.di.BaseActivity
import app.search.FeedReportFragment
import app.search.SearchBusinessListingsFragment
import app.search.SearchEditorActionListener
import app.search.SearchPagerAdapter
import app.search.SearchPeopleFragment
import app.search.SearchPostsFragment
import app.di.BaseFragment
import app.binding.ChatInputBinding
import app.model2.BusinessCategories

class SearchActivity : BaseActivity() {
    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }

    private lateinit var binding: ChatInputBinding
    lateinit var contentFromFeedToSearch: String
    lateinit var keyForSearch: String
    var searchCategory: BusinessCategories? = null

    /**
     * Order matters: the adapter's pages and the tab index chosen below follow this list, so index
     * 3 is the business listings fragment.
     */
    private val tabFragments = arrayListOf<BaseFragment>(
        FeedReportFragment(),
        SearchPostsFragment(),
        SearchPeopleFragment(),
        SearchBusinessListingsFragment(),
    )

    private val adapter by lazy {
        SearchPagerAdapter(
            fragmentActivity = this,
            fragments = tabFragments,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatInputBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Missing extras become empty strings, so these lateinit fields are always set before the
        // adapter reads them.
        contentFromFeedToSearch = intent.extras?.getString("contentForSearch").orEmpty()
        keyForSearch = intent.extras?.getString("keyForSearch").orEmpty()
        searchCategory = intent.extras?.getParcelable("searchCategory")

        binding.messageInput.setText(contentFromFeedToSearch)

        // With swiping off, pages change only through the tabs.
        binding.emojiPager.isUserInputEnabled = false
        binding.messageInput.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.attachButton.setOnClickListener {
            fadeClick(it)
            finish()
        }

        binding.backButton.setOnClickListener {
            fadeClick(it)
            finish()
        }
        binding.sendButton.setOnClickListener {
            fadeClick(it)
            finish()
        }

        binding.emojiPager.offscreenPageLimit = 1

        // The lazy adapter is first created here, after the intent values are known.
        adapter.also {
            it.searchKey = keyForSearch
            it.searchValue = contentFromFeedToSearch
            it.searchCategory = searchCategory
        }

        binding.emojiPager.adapter = adapter

        TabLayoutMediator(binding.emojiTabs, binding.emojiPager) { _, _ -> }.attach()
        // Set the initial position
        if (searchCategory!=null){
            // 0 + 3 gives index 3, the fourth tab, which is SearchBusinessListingsFragment in
            // tabFragments.
            binding.emojiTabs.getTabAt(INITIAL_PAGE_INDEX+3)?.select()
        }
    }
}
