package com.torvavik.screens.learn

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import coil.compose.AsyncImage
import com.torvavik.model.home.TopicModel

/** A topic's picture with its name below, on the white card of the topics grid. */
@Composable
fun TopicCard(topic: TopicModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(model = topic.imageUrl, contentDescription = topic.name, modifier = Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
        Text(text = topic.name, modifier = Modifier.padding(8.dp), color = Color.Black, fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
    }
}

/** The [index]th topic's card of the topics grid, which opens its posts (BlogCategoryItemRenderer). */
@Composable
fun AllBlogCategoriesActivity.TopicCard(topic: TopicModel, context: Context, index: Int) =
    AllBlogCategoriesActivity.renderCategoryItem(this, topic, context, index)
