/*
 * Pages TestimonialModel items into a list where any item whose content is "addTestimonial"
 * becomes an input row and every other item becomes a testimonial row showing text, author name,
 * time and avatar. Paging feeds items through getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Binding testimonial rows updates the shared isOwnTestimonial flag, which the
 * input row's TestimonialTextWatcher reads on each edit to enable or disable submit. The flag only
 * ever turns on, so whether submit is allowed depends on which rows were bound before the user
 * types.
 */
package app.feed.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentInputBinding
import app.binding.GifPostBinding
import app.lanvaro.ClickActionListener
import app.lanvaro.SwitchingClickListener
import app.feed2.ViewClickListener2
import app.util3.AppUtils
import callbacks2.TextInputListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import androidx.paging.PagingDataAdapter as c2_2

class TestimonialAdapter(private val glide: RequestManager, private val currentUserId:String?) :
    c2_2<TestimonialModel, RecyclerView.ViewHolder>(TestimonialAdapter.DiffCallback) {

    inner class TestimonialViewHolder(val binding: GifPostBinding) : RecyclerView.ViewHolder(binding.getRoot())
    inner class PostTestimonialViewHolder(val binding: CommentInputBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * View type for testimonial rows; the input row uses 0, and onCreateViewHolder treats any type
     * other than this one as the input row.
     */
    val testimonialViewType = 1

    /**
     * Set once any bound testimonial row was written by the current user, and kept.
     * TestimonialTextWatcher reads it to decide whether submit is allowed.
     */
    var isOwnTestimonial:Boolean=false

    var listener: TextInputListener? = null

    override fun getItemViewType(position: Int): Int {
        // A null item (a paging placeholder) compares unequal to "addTestimonial", so it gets the
        // testimonial type; an item with content "addTestimonial" at position 0 gives 0.
        return if (getItem(position)?.content == "addTestimonial") 0 else testimonialViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType ==  testimonialViewType ) {
            val binding = GifPostBinding.inflate(inflater, parent, false)
            TestimonialViewHolder(binding)
        } else {
            val binding = CommentInputBinding.inflate(inflater, parent, false)
            PostTestimonialViewHolder(binding)
        }
    }


     @SuppressLint("SetTextI18n")
     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

         if (holder.itemViewType == this.testimonialViewType) {
             val item = getItem(position)
             val viewHolder = holder as TestimonialViewHolder

             // Placeholder rows with a null item bind nothing, so the holder keeps whatever a
             // recycled view last showed.
             if (item != null) {
                 // Compares the creator id with the current user id; if both are null they compare
                 // equal and the row counts as the user's own.
                 val isOwnProfile = item?.createdBy?.id == currentUserId
                 // The value is ORed in, so once true it stays true for the adapter's lifetime,
                 // even after that row scrolls away.
                 isOwnTestimonial =isOwnTestimonial || isOwnProfile
                 viewHolder.binding.captionText.setText(item.content)
                 viewHolder.binding.countText.setText(item.createdBy?.name)

                 viewHolder.binding.timeText.setText(AppUtils.formatDateAndTime(item.createdAt))


                 // True only for a non-null, non-empty picture URL; the !! is reached only after
                 // the null check passes, because && short-circuits.
                 var isProfilePic: Boolean =
                     (item.createdBy?.profilePic != null) && (item.createdBy?.profilePic?.length!! > 0)
                 if (isProfilePic) {
                     glide.load(item?.createdBy?.profilePic)
                         .into(viewHolder.binding.avatarImage)
                 } else
                     glide
                         .load(R.drawable.dummy_profile)
                         .into(viewHolder.binding.avatarImage)

                 // Missing ids are passed as empty strings to choose the profile screen class,
                 // while the "userId" extra carries the creator id as is, possibly null.
                 val intent= Intent(holder.itemView.context,    UserPublicProfileView.getProfileActivityClass( item.createdBy?.id?:"",currentUserId?:""))
                 intent.putExtra("userId",item.createdBy?.id)

                 viewHolder.binding.avatarImage.setOnClickListener ( ClickActionListener(holder, intent,2))
                 viewHolder.binding.countText.setOnClickListener ( ViewClickListener2(holder,intent,6))

             }
         }
         else  if (holder.itemViewType == 0) {
            val itemCommnet= holder as PostTestimonialViewHolder
            // addTextChangedListener appends, so each bind of the same holder adds another
            // watcher; all of them set the same enabled state.
            itemCommnet.binding.commentInput.addTextChangedListener(TestimonialTextWatcher(holder,this))
            itemCommnet.binding.submitButton.setOnClickListener(SwitchingClickListener(this, itemCommnet, 2))
         }
    }

    /**
     * Items match by id; a matched item whose content differs by TestimonialModel's equals is
     * rebound in place rather than treated as removed and added.
     */
    object DiffCallback : DiffUtil.ItemCallback<TestimonialModel>() {
        override fun areItemsTheSame(oldItem: TestimonialModel, newItem: TestimonialModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TestimonialModel, newItem: TestimonialModel): Boolean {
            return oldItem == newItem 
        }
    }


    /**
     * A nested class, not an inner one, so the adapter is passed in explicitly to read
     * isOwnTestimonial.
     */
    class TestimonialTextWatcher(
        private val testimonialViewHolder: PostTestimonialViewHolder,
        private val testimonialadapter: TestimonialAdapter
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No action needed here
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No action needed here
        }

        /**
         * For example, typing "Great" before any own row is bound enables submit; once an own row
         * binds, the next edit disables it.
         */
        override fun afterTextChanged(s: Editable?) {
            // Enable or disable the submit button based on input text
            testimonialViewHolder.binding.submitButton.isEnabled = s?.isNotEmpty() == true && !(testimonialadapter.isOwnTestimonial)
        }
    }
}
