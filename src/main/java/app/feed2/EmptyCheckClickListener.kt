/*
 * On click, resets the poll adapter's selectedAnswer to empty when its correctAnswer is empty;
 * otherwise the click changes nothing.
 */
package app.feed2

import android.view.View

class EmptyCheckClickListener(private val owner:PollPreviewAdapter, private val which:Int):View.OnClickListener{
    override fun onClick(v:View?){
        if (owner.correctAnswer == "") {
            owner.selectedAnswer = ""
        }
    }
}
