/*
 * Shows article cards in a RecyclerView. An AsyncListDiffer holds the current list and works out
 * updates by matching ids first and then full equality. getItemCount and onBindViewHolder both
 * read differ.currentList, so the row count and the bound data always come from the same list
 * snapshot. Each bound card fills in its text and loads its image through Glide, and its click
 * hands the article's redirectUrl to LinkClickAction.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicCardBinding
import app.util3.AppUtils
import utils.debounceClick
import app.util4.show as show2
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.home.ArticleModel

class ArticleListAdapter(val context: Context, private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matching ids mark a row as the same item, so it can be moved or updated in place. Full
     * equality then decides whether that row needs to be bound again.
     */
    object ArticleDiffCallback : DiffUtil.ItemCallback<ArticleModel>() {
        override fun areItemsTheSame(oldItem: ArticleModel, newItem: ArticleModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ArticleModel, newItem: ArticleModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Lists are submitted through differ. The adapter itself holds no list of its own.
     */
    val differ = AsyncListDiffer(this, ArticleDiffCallback)

    inner class ArticleViewHolder(val binding: TopicCardBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ArticleViewHolder).binding
        val article = differ.currentList[position]
        with(binding) {
            // The description is shown on every bind, so a recycled card never stays hidden.
            topicDesc.show2()
            topicDesc.text = article?.description.orEmpty()
            topicTitle.text = article?.title.orEmpty()
            // The error drawable is picked again on each bind, so a failed image can get a
            // different avatar each time the row is bound.
            glide.load(article?.imageUrl).placeholder(R.drawable.image_loader).error(AppUtils.randomAvatarRes()).into(topicImage)
            rootLayout.debounceClick(LinkClickAction(article.redirectUrl, this@ArticleListAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TopicCardBinding.inflate(LayoutInflater.from(context), parent)
        return ArticleViewHolder(binding)
    }
}
