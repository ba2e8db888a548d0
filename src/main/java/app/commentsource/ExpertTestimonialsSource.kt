/*
 * Loads an expert's testimonials one page at a time for the Paging library. Each load reads the
 * saved token, calls the testimonials endpoint with that token, the user id, the load size and the
 * page number, and turns the answer into a page or an error. Thrown exceptions also become errors.
 * There is no refresh key, so a refresh always starts again at page 0.
 */
package app.commentsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.torvavik.model.TokenModel
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel

/**
 * Pages through the testimonials written about an expert (userId), as the expert's profile lists
 * them. Keys are page numbers from 0, as in the other profile sources.
 */
class ExpertTestimonialsSource(
    private val service: ApiService,
    private val sharedPrefManager: SharedPrefs,
    private val userId: String
) : PagingSource<Int, TestimonialModel>() {

    override fun getRefreshKey(state: PagingState<Int, TestimonialModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TestimonialModel> {
        return try {
            val page = params.key ?: 0
            val token = sharedPrefManager.prefs.getString("TOKEN", null)
                ?.let { Gson().fromJson(it, TokenModel::class.java) }
            val response = service.getExpertTestimonials(
                "${token?.tokenType?.replaceFirstChar { it.uppercaseChar() }} ${token?.accessToken}",
                userId, params.loadSize, page
            )
            if (response.isSuccessful) {
                val items = response.body()?.data?.data.orEmpty()
                // Page 0 has no previous key, and an empty page ends paging. For example, 20 items
                // loaded at key 2 give the keys 1 and 3, while no items at key 2 give 1 and no
                // next key.
                LoadResult.Page(items, if (page == 0) null else page - 1, if (items.isEmpty()) null else page + 1)
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
