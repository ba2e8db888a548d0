/*
 * Shows one topic's articles as a paged two-column grid. onCreate reads the "title" and "topicId"
 * extras and builds a RecyclerView whose ArticleGridAdapter opens WebViewActivity with the tapped
 * article's url as "URL". It then collects the view model's paging flow for the topic into that
 * adapter for as long as the lifecycle scope lives.
 */
package com.torvavik.screens.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.viewModels
import com.torvavik.screens.home.HomeViewModel
import app.di.BaseActivity
import app.home.ui.ArticleGridAdapter
import app.home.ui.ArticlesByTopicFlow
import com.bumptech.glide.RequestManager
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import scanner.ScannerInjector
import javax.inject.Inject

/**
 * The articles of one topic ("topicId", titled "title") in a two-column grid, paged from the
 * backend; an article opens its link.
 */
class ContentGridActivity : BaseActivity() {

    @Inject
    lateinit var glide: RequestManager

    override fun injectActivity() {
        // The flag makes injection run only once. glide comes from this injection and must be set
        // before onCreate builds the adapter.
        if (!injected) {
            injected = true
            (generatedComponent() as ScannerInjector).injectContentGridActivity(this)
        }
    }

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title leaves the screen title empty.
        title = intent.getStringExtra("title") ?: ""
        // The click callback's second argument is ignored; only the url is forwarded.
        val adapter = ArticleGridAdapter(glide) { url, _ ->
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("URL", url))
        }
        setContentView(RecyclerView(this).also {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = adapter
        })
        // A missing topicId is still requested, as an empty string.
        val topic = intent.getStringExtra("topicId") ?: ""
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, and
            // the collection ends when lifecycleScope is cancelled on destroy.
            ArticlesByTopicFlow(viewModel.getArticles(topic)).collectLatest { adapter.submitData(it) }
        }
    }
}
