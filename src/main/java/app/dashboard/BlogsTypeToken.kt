/*
 * Type token that lets Gson parse JSON into typed LearnBlogsModel lists.
 */
package app.dashboard

import com.torvavik.screens.learn.LearnBlogsModel
import com.google.gson.reflect.TypeToken
class BlogsTypeToken : TypeToken<List<LearnBlogsModel>>()
