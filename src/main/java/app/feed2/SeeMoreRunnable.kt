/*
 * Runnable that dispatches on which. Code 0 trims a feed post to a line limit with a grey "see
 * more" tail, and code 1 forwards to JBridge.o. The secondary constructors fix the code and pack
 * their arguments into shared Any slots. Code 0 reads lineCount and the text layout, so it has to
 * run after the TextView has been laid out.
 */
package app.feed2

import android.renderscript.RenderScript
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import app.util3.AppUtils
import com.app.sploot.R
import com.torvavik.model.feed.PostModel
import `in`.juspay.hypersdk.core.JBridge
import kotlin.jvm.internal.Ref

class SeeMoreRunnable private constructor(private val target:Any, private val lineLimit:Int, private val post:Any, private val owner:Any, private val flag:Any, private val which:Int):Runnable{
    constructor(holder: FeedPagingAdapter.PostViewHolder, lineLimit: Int, post: PostModel, owner: FeedPagingAdapter, isSeeMore: Ref.BooleanRef):this(holder,lineLimit, post, owner , isSeeMore,0)
    /**
     * Arguments are stored out of order: size goes into lineLimit, renderScript into post, and the
     * two views into owner and flag; the else branch in run casts them back in that same order.
     */
    constructor(bridge: JBridge, renderScript: RenderScript, size: Int, firstView: View, secondView: View):this(bridge, size, renderScript, firstView, secondView, 1)
    override fun run() {
        when(which){
            0->{
                val holder=target as FeedPagingAdapter.PostViewHolder
                val lineLimit=lineLimit
                val post=post as PostModel
                val owner=owner as FeedPagingAdapter
                val isSeeMore=flag as Ref.BooleanRef
                val CLICKABLE_WORD = "see more"
                try {
                    val lineCount = holder.binding.postContent.lineCount
                    if (lineCount > lineLimit) {
                        // cut the text at the last visible line and append a grey "see more" marker
                        val lineEndIndex: Int = holder.binding.postContent.layout.getLineVisibleEnd(lineLimit - 1)
                        holder.binding.postContent.maxLines = lineLimit
                        val text2 = post.content.substring(0, (lineEndIndex - CLICKABLE_WORD.length - 5)) + "  ...see more"
                        val ss2 = SpannableString(text2)
                        val firstWordStart: Int = text2.indexOf(CLICKABLE_WORD)
                        // With the numbers above, "see more" starts at 112, so the grey span runs
                        // from 109 to 120 and also covers the three dots.
                        val firstWLeadingSide = firstWordStart - 3
                        ss2.setSpan(ForegroundColorSpan(owner.context.getColor(R.color.grey_text_color)), firstWLeadingSide, (firstWordStart + CLICKABLE_WORD.length), 33)
                        holder.binding.postContent.setText(ss2)
                        // Setting the shared Ref tells the caller that this post was truncated.
                        isSeeMore.element=true
                    } else {
                        Linkify.addLinks(holder.binding.postContent,Linkify.WEB_URLS)
                    }
                } catch (e: Exception) {
                    // A null layout or a line end below 13 makes the substring fail; the exception
                    // is logged and reported, and the text stays as it was.
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }
            }
            else->JBridge.o(target as JBridge,post as RenderScript,lineLimit,owner as View,flag as View)
        }
    }
}
