/*
 * Builds the memories screen from a data-binding layout, with a paged list of posts and a composed
 * prompt header. Prompts are fetched once in onCreate and pushed into prompts, which the header
 * reads. Posts are reloaded on every onResume and on pull to refresh. Each posts emission is
 * submitted as fixed PagingData and ends the refresh spinner.
 */
package com.torvavik.screens.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MemoryPostsBindingBase
import app.feed2.FeedPagingAdapter
import app.home.ui.GetMemoryCoroutine
import app.home.ui.NewMemoriesBase
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.home.MemoryModel
import com.torvavik.screens.addons.ReuseApiViewModel
import com.torvavik.screens.home.ui.PostMemoryChallenges
import app.addons.GetMemoriesCoroutine
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The user's memories: today's prompt above the memory posts, pull to refresh, and a button that
 * opens the memory form.
 */
class NewMemories : NewMemoriesBase() {

    @Inject
    lateinit var glide: RequestManager

    lateinit var binding: MemoryPostsBindingBase
    lateinit var pagingAdapter: FeedPagingAdapter
    private val homeViewModel: HomeViewModel by viewModels()
    private val memoriesViewModel: ReuseApiViewModel by viewModels()

    /** Today's prompts, first one shown. */
    val prompts = mutableStateOf<List<MemoryModel>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_memories)
        // glide is read here, so it must already be injected when onCreate reaches this line.
        pagingAdapter = FeedPagingAdapter(glide, this, this, analytics, null, null, null)
        // An empty id is used when no user is stored or the stored user does not parse.
        pagingAdapter.userId = signedInUser()?.id ?: ""
        binding.myMemoriesRv.layoutManager = LinearLayoutManager(this)
        binding.myMemoriesRv.adapter = pagingAdapter
        binding.backIcon.setOnClickListener { finish() }
        binding.createMemory.setOnClickListener { startActivity(Intent(this, PostMemoryChallenges::class.java)) }
        binding.refreshMyPosts.setOnRefreshListener { loadMemories() }
        binding.memoryPromptCompose.setContent { MemoryPromptContent(this, prompts)() }
        // Null entries are dropped, and a null response sets prompts to null.
        homeViewModel.memories.observe(this) { prompts.value = it?.data?.filterNotNull() }
        // PagingData.from wraps the whole list as one static page.
        memoriesViewModel.getPosts().observe(this) { posts ->
            pagingAdapter.submitData(lifecycle, PagingData.from(posts))
            binding.refreshMyPosts.isRefreshing = false
        }
        lifecycleScope.launch { GetMemoryCoroutine(homeViewModel).invoke(this) }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so the first load of posts comes from here.
        loadMemories()
    }

    private fun loadMemories() {
        lifecycleScope.launch { GetMemoriesCoroutine(memoriesViewModel, signedInUser()?.id ?: "").run() }
    }
}
