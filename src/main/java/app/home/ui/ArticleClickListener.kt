package app.home.ui

import android.view.View
import com.torvavik.model.home.ArticleModel

/** Opens the bound article through the adapter's click callback, with its link and title. */
internal class ArticleClickListener(
    private val adapter: ArticleGridAdapter,
    private val article: ArticleModel,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClick(article.redirectUrl, article.title)
    }
}
