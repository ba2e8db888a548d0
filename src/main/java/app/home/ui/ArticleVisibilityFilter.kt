/*
 * Keeps an article only when its isVisible flag is true.
 */
package app.home.ui

import com.torvavik.model.home.ArticleModel

suspend fun ArticleVisibilityFilter(article: ArticleModel): Boolean {
    return article.isVisible
}
