/*
 * Composable entry that renders the given instance's AllBlogsScreen.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composable

@Composable
fun LearnAllBlogsPreview(blogs : LearnAllBlogs){
    blogs.AllBlogsScreen()
}
