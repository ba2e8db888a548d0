/*
 * Shows a list of poll option strings as single-TextView rows in a RecyclerView. Each row's text
 * comes from the list entry at its position. The styling in onBindViewHolder depends on the
 * highlighted flag and on two answer strings, compared against the row's entry.
 */
package app.feed2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding
import com.app.sploot.R

class PollPreviewAdapter(private val list: List<String>) :
    RecyclerView.Adapter<PollPreviewAdapter.PollPreviewViewHolder>() {
    private val highlighted = false
    /**
     * Empty string means no answer; the answer colouring needs both this and correctAnswer to be
     * non-empty.
     */
    var selectedAnswer: String = ""
    val correctAnswer: String = ""

        class PollPreviewViewHolder(val binding: TextPairBinding) :
            RecyclerView.ViewHolder(binding.firstText)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollPreviewViewHolder {
            /**
             * attachToRoot is false, because RecyclerView attaches the row view itself.
             */
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_poll_preview,
                parent,
                false
            ) ?: throw NullPointerException("rootView")
            // The layout's root is the option's text view itself
            val textView = view as TextView
            /**
             * The same TextView is passed for both binding slots, so firstText is also the row's
             * root view.
             */
            val item = TextPairBinding(textView, textView)
            return PollPreviewViewHolder(item)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: PollPreviewViewHolder, position: Int) {
            if(highlighted){
                holder.binding.firstText.background = ContextCompat.getDrawable(holder.itemView.context,R.drawable.white_rounded_border)
                holder.binding.firstText.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.white))

                // Branch order matters. The correct option is coloured green whether or not it was
                // chosen. The selected option turns red only when it is not the correct one.
                if(selectedAnswer!="" && correctAnswer!=""){
                    if (selectedAnswer==correctAnswer && correctAnswer==list[position]){
                        holder.binding.firstText.background = ContextCompat.getDrawable(holder.itemView.context,R.drawable.correct_poll)
                        holder.binding.firstText.setTextColor(Color.parseColor("#5DA811"))
                    }
                    else if(correctAnswer==list[position]){
                        holder.binding.firstText.background = ContextCompat.getDrawable(holder.itemView.context,R.drawable.correct_poll)
                        holder.binding.firstText.setTextColor(Color.parseColor("#5DA811"))
                    }
                    else if(selectedAnswer==list[position]){
                        holder.binding.firstText.background = ContextCompat.getDrawable(holder.itemView.context,R.drawable.wrong_poll)
                        holder.binding.firstText.setTextColor(Color.parseColor("#EB4335"))
                    }
                }
                // The click listener receives the adapter and the row position.
                holder.binding.firstText.setOnClickListener(EmptyCheckClickListener(this,position))
            }

            // The text is set on every bind, after any styling, so a recycled row always shows its
            // own option.
            holder.binding.firstText.text = list[position]
            }
    }
