/*
 * Shows tags as colored cards in a RecyclerView. Binding first normalizes each tag's text: sos
 * tags become all caps, and other tags get a title-cased first letter. That same text is used for
 * both the label and the color lookup. A selected tag's card is colored by matching that text
 * against category strings from the context, and an unselected tag gets the default background.
 * Each row's click goes to an ItemClickDispatcher built from the adapter, the tag, the holder and
 * 0.
 */
package app.feed2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import callbacks2.MultiSelectListener
import app.util3.AnalyticsTracker
import com.app.sploot.R
import com.torvavik.screens.lanvaro.model.TagsDTO
import java.util.Locale

class TagsAdapter(val context: Context?, val tags: ArrayList<TagsDTO>, val tagSelectListener: MultiSelectListener?, val tagClickListener: AnalyticsTracker?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val isMultiSelect = true

    /**
     * Requires a non-null context, since the !! throws otherwise. It always resets the text to the
     * heading color, so the sos branch must set white after calling it.
     */
    fun setTagColor(holder: TagViewHolder, colorId: Int) {
        holder.card.setCardBackgroundColor(ContextCompat.getColor(context!!, colorId))
        val textColor = ContextCompat.getColor(context, R.color.torvavik_new_heading_color)
        holder.label.setTextColor(textColor)
    }

    override fun getItemCount(): Int = tags.size

    /**
     * The tag must match a category resource string exactly. With a null context every resource
     * branch is null and cannot match, leaving only "General" or the orange fallback. A null
     * isSelected counts as unselected.
     */
    fun applyCategoryColor(holder: TagViewHolder, isSelected: Boolean?, tag: String) {
        if (isSelected == true) {
            when (tag) {
                context?.getString(R.string.nutrition) -> setTagColor(holder, R.color.torvavik_nutrition_color)
                context?.getString(R.string.behaviour) -> setTagColor(holder, R.color.torvavik_behaviour_color)
                context?.getString(R.string.health) -> setTagColor(holder, R.color.torvavik_health_color)
                context?.getString(R.string.grooming) -> setTagColor(holder, R.color.torvavik_grooming_color)
                // The sos card takes the heading color, so white text is applied afterwards to
                // stay readable.
                context?.getString(R.string.sos) -> {
                    setTagColor(holder, R.color.torvavik_new_heading_color)
                    val textColor = ContextCompat.getColor(context!!, R.color.white_color)
                    holder.label.setTextColor(textColor)
                }
                (context?.getString(R.string.recommendation)) -> setTagColor(holder, R.color.torvavik_recommendation_color)
                "General" -> setTagColor(holder, R.color.torvavik_general_color)
                else -> setTagColor(holder, R.color.new_orange)
            }
        } else {
            setTagColor(holder, R.color.tag_default_bg_color)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagHolder = holder as TagViewHolder
        tagHolder.label.setTextColor(ContextCompat.getColor(context!!, R.color.torvavik_new_heading_color))
        val tagModel: TagsDTO = tags[position]
        // For example, a tag "Sos" matches without regard to case and is shown and looked up as
        // "SOS".
        if (tagModel.tag.equals("sos", ignoreCase = true)) {
            applyCategoryColor(tagHolder, tagModel.isSelected, tagModel.tag.uppercase())
            tagHolder.label.text = tagModel.tag.uppercase()
            tagHolder.label.visibility = View.VISIBLE
        } else {
            // For example, "health" becomes "Health", while an already capitalized or empty tag
            // stays unchanged.
            applyCategoryColor(tagHolder, tagModel.isSelected,
                tagModel.tag.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            )
            tagHolder.label.text = tagModel.tag.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            tagHolder.label.visibility = View.VISIBLE
        }
        tagHolder.itemView.setOnClickListener(
            ItemClickDispatcher(
                this,
                tagModel,
                tagHolder,
                0
            )
        )
    }

    /**
     * Passing parent without attaching gives correct layout params, and RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.child_tag, parent, false)
        return TagViewHolder(view)
    }

    /**
     * Both views are looked up once per holder, and requireViewById throws if the layout lacks
     * either id.
     */
    inner class TagViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val label : TextView = ViewCompat.requireViewById(itemView, R.id.home_tv)
        val card : CardView = ViewCompat.requireViewById(itemView, R.id.cardView_tag)
    }
}
