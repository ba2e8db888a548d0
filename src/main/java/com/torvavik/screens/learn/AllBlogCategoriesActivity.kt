/*
 * Shows the home view model's topics in a two-column grid below a single icon button that runs
 * FinishBlogCategoriesAction. onCreate starts the topic load on an IO coroutine and then sets the
 * content. The composable copies each new observed topic list into remembered state, and the grid
 * content reads that state. renderCategoryItem builds each cell by wrapping a topic card in a
 * rounded white surface with a click action that carries the activity, topic, index and context.
 */
package com.torvavik.screens.learn

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.ui.GetTopicsCoroutine
import app.util3.viewModelLaunchOnIo
import com.torvavik.model.home.TopicModel
import com.torvavik.screens.home.HomeViewModel

class AllBlogCategoriesActivity : AllBlogCategoriesHiltActivity() {
    /**
     * viewModels() scopes this to the activity, keeping it across configuration changes, while
     * onCreate launches the topic load again each time it runs.
     */
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Started before setContent so the load is already running at first composition; until it
        // delivers, the grid shows the empty initial list.
        viewModel.viewModelLaunchOnIo(GetTopicsCoroutine(viewModel))

        setContent { renderBlogCategoriesContent(this@AllBlogCategoriesActivity) }
    }

    @Composable
    private fun renderBlogCategoriesContent(
        activity: AllBlogCategoriesActivity
    ) {
        val topics = remember { mutableStateOf(emptyList<TopicModel>()) }

        // Null entries are dropped; a null LiveData value gives null here and leaves the
        // remembered list as it was.
        val currentTopics = activity.viewModel.topics.observeAsState().value?.filterNotNull()
        // Keeps the shown list until the view model delivers a different, non-null one
        if (currentTopics != null && currentTopics != topics.value) {
            topics.value = currentTopics
        }

        val context = LocalContext.current

        Column(
            modifier = Modifier
        ) {
            Row(
                modifier = Modifier
            ) { IconButton(
                onClick = FinishBlogCategoriesAction(activity),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
            ) { LearnComposables.loadingIndicator() } }

            // Fixed(2) gives two equal columns; TopicGridContent emits the cells from the
            // remembered topics and is applied to this grid's scope.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(start = 16.dp, top = 15.dp)
            ) { TopicGridContent(topics, activity, context)(this) }
        }
    }

    companion object {
        @Composable
        fun renderCategoryItem(
            activity: AllBlogCategoriesActivity,
            model: TopicModel,
            context: Context,
            index: Int
        ) {
            // Only end and bottom padding, so the 15dp gaps fall between and below cells while the
            // grid's start padding supplies the left margin.
            Column(
                modifier = Modifier
                    .padding(
                        end = 15.dp,
                        bottom = 15.dp
                    )
                    .clickable(onClick = CategoryClickAction(activity, model, index, context)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The Int form of RoundedCornerShape is a percentage of the shorter side, so the
                // corners scale with the card's size.
                Surface(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = RoundedCornerShape(20),
                    color = Color.White,
                    elevation = 6.dp,
                    content = { TopicCard(model) })
            }
        }
    }
}
