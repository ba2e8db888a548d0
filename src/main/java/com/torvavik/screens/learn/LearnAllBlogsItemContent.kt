package com.torvavik.screens.learn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.model.user.NewUserModel

/**
 * `LearnAllBlogsItemContent` is the item content of a paging list.
 * It is responsible for rendering a blog item in a lazy list.
 *
 * @property buyRef A reference to the `LearnAllBlogs` object, which is used for rendering the blog item.
 */
class LearnAllBlogsItemContent(private val buyRef: LearnAllBlogs) : @Composable (LazyItemScope, LearnBlogsModel?) -> Unit {
    /**
     * Renders the blog item inside a box with horizontal padding.
     *
     * @param p1 The scope of the lazy item.
     * @param learnAllBlogsModel The `LearnBlogsModel` object that holds the data of the blog; an empty model is used when it is null.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, learnAllBlogsModel: LearnBlogsModel?) {
        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
            // Paging passes null for entries not yet loaded, and an empty model is drawn in their
            // place. currentUser must hold a NewUserModel, since the cast throws otherwise,
            // including on null.
            LearnAllBlogsScreen(buyRef, learnAllBlogsModel ?: LearnBlogsModel(), buyRef.viewModel, false,
                buyRef.title.toString(), "all blogs", null, CoinSoundLambda(buyRef))
        }
    }
}
