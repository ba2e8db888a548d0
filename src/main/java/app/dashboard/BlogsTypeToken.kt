package app.dashboard

import com.torvavik.screens.learn.LearnBlogsModel
import zm.a_2

/**
 * Its .type makes Gson build LearnBlogsModel entries for blog sections.
 */
class BlogsTypeToken : a_2<List<LearnBlogsModel>>()
