/*
 * Draws one support-chat message as a Compose bubble, and adapts a click handler into a LiveData
 * observer. renderOptions picks the layout from data.isUserMessage. Assistant messages get a
 * left-aligned bubble with a fixed sender label, the title, a timestamp and a tappable list of
 * choices; each tap passes the choice text to onItemClick. User messages get a plain right-aligned
 * bubble. FunctionObserver forwards each observed value to an ItemClickHandler, and two observers
 * count as equal when they wrap the same handler.
 */
package app.support.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.supportchat.SupportChatItemData
import app.ui.theme.AppFontFamily
import app.ui.theme.BrandBlue
import app.ui.theme.UserBubbleColor
import app.util4.formatTime
import com.torvavik.screens.chat.help_and_support.ui.ItemClickHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Choice rows react to taps only when selectionLocked is false and allowSelection is true; every
 * other combination renders the same rows without tap handling.
 */
@Composable
fun renderOptions(
    selectionLocked: Boolean,
    data: SupportChatItemData,
    allowSelection: Boolean,
    onItemClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The isUserMessage flag alone picks the side, the shape and the content of the bubble;
        // title and time are shown in both branches.
        if (!data.isUserMessage) {
            // Assistant message with its selectable options
            Spacer(modifier = Modifier.height(16.dp))
            // The end padding of 50dp keeps assistant bubbles off the right edge. A zero
            // bottomStart radius gives the bubble its square corner toward the left.
            Column(
                modifier = Modifier
                    .padding(end = 50.dp)
                    .align(Alignment.Start)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .background(color = BrandBlue.copy(alpha = 0.15f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.size(12.dp))
                // This label text is the same for every assistant message and does not depend on
                // data.
                Text(
                    text = "acme helper",
                    color = BrandBlue,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    letterSpacing = -0.23.sp

                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = data.title,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    lineHeight = 20.sp,

                    modifier = Modifier.padding(horizontal = 12.dp),
                    letterSpacing = -0.23.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The time fills the bubble width and is end-aligned, so it sits in the bubble's
                // right corner under the title.
                Text(
                    text = formatTime(data.time),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    textAlign = TextAlign.End,
                    letterSpacing = -0.23.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only the bottomEnd corner of the border is rounded, which matches the bubble's
                // own rounded bottom-right and square bottom-left corners.
                Column(
                    modifier = Modifier.fillMaxWidth().background(
                        color = MaterialTheme.colorScheme.surface
                    ).border(1.dp, BrandBlue.copy(alpha = 0.15f), RoundedCornerShape(bottomEnd = 16.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A divider goes before every row except the first, so three choices give two
                    // dividers. An empty choicesList leaves this column empty, but its background
                    // and border are still drawn.
                    data.choicesList.forEachIndexed { index, item ->
                        if (index > 0) {
                            HorizontalDivider(color = BrandBlue.copy(alpha = 0.15f))
                        }

                        // Example: with selectionLocked false and allowSelection true, rows are
                        // enabled; with selectionLocked true, taps are ignored whatever
                        // allowSelection says.
                        val isClickable=!selectionLocked && allowSelection

                        // Because clickable comes before padding in the chain, the 16dp padding is
                        // inside the tap area, so the whole row responds, not just the text.
                        Text(
                            text = item,
                            color = BrandBlue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    enabled = isClickable,
                                    onClick = { onItemClick(item) }
                                )
                                .padding(16.dp),
                            letterSpacing = -0.23.sp

                        )
                    }
                }

            }
        } else {
            // Message sent by the user
            Spacer(modifier = Modifier.height(16.dp))
            // This mirrors the assistant bubble: a 50dp start gap, pushed to the end even though
            // the parent aligns to the start, and a square bottom-right corner. Padding after clip
            // and background puts the 12dp inside the coloured area.
            Column(
                modifier = Modifier
                    .padding(start = 50.dp)
                    .align(Alignment.End)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .background(
                        color = UserBubbleColor,
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = data.title,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    lineHeight = 24.sp,
                    letterSpacing = -0.23.sp
                )

                Text(
                    text = formatTime(data.time),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    letterSpacing = -0.23.sp
                    )


            }
        }
    }

}

/**
 * Wraps an ItemClickHandler so it can be registered where an Observer is expected, and exposes the
 * handler through FunctionAdapter.
 */
class FunctionObserver(private val function: ItemClickHandler) : Observer<Any?>,
    FunctionAdapter {


    /**
     * Every value, null included, is passed to the handler unchanged.
     */
    override fun onChanged(t: Any?) {
        function.invoke(t);
    }

    /**
     * The wrapped handler is returned here so equals on another adapter can compare the underlying
     * functions.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped handler, not on wrapper identity. A new wrapper around
     * a registered handler therefore matches the registered one, which matters to observer
     * collections such as LiveData's.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate;
        }
        return false;
    }

    /**
     * The hash is the handler's own hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode();
    }
}
