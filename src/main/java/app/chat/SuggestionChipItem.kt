/*
 * Handles one suggestion chip for the list index it receives. It first merges p3.m(p1) and
 * p3.q(p2) into the change mask, but only when the incoming mask p4 leaves those bits unset. It
 * then either calls p3.k() or builds a modifier and calls d8_2.a. The content block it passes is
 * built from SuggestionChipContent with the chip text, the activity, the reply state and a mask
 * reduced to its low bits.
 */
package app.chat

import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import com.torvavik.screens.gptWrappers.GPTChatActivity
import app.compose.layout.d8_2
import r1.z1_2

internal class SuggestionChipItem(
    private val suggestions: List<String>,
    private val leadingSuggestions: List<String>,
    private val sizeDp: Float,
    private val activity: GPTChatActivity,
    private val currentReply: String,
    private val replyState: z1_2<String>,
) : (a1.c_2, Int, r1.l_2, Int) -> Unit {
    override fun invoke(p1: a1.c_2, p2: Int, p3: r1.l_2, p4: Int) {
        // Skip recomposition when neither the scope nor the index changed
        var changed = p4
        if (p4 and 0xe == 0) {
            changed = (if (p3.m(p1)) 4 else 2) or p4
        }
        if (p4 and 0x70 == 0) {
            changed = changed or (if (p3.q(p2)) 32 else 16)
        }
        // Example: p4 = 128 with both checks false gives 128 | 2 | 16 = 146, which matches, so
        // p3.k() runs if p3.c() is true; p4 = 0 gives 18, which never matches.
        if (changed and 0x2db == 146 && p3.c()) {
            p3.k()
        } else {
            val suggestion = suggestions[p2]
            var contentChanged = changed and 0xe
            if (contentChanged and 0x70 == 0) {
                contentChanged = contentChanged or (if (!p3.m(suggestion)) 16 else 32)
            }
            if (contentChanged and 0x2d1 == 144 && p3.c()) {
                p3.k()
            } else {
                // The fourth float is 0f when the chip text equals what b10.d0_2.N returns for
                // leadingSuggestions, and 8f for every other chip.
                val modifier = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.ui.e_2.a_2.c,
                    0f,
                    0f,
                    if (suggestion == b10.d0_2.N(leadingSuggestions)) 0f else 8f,
                    0f,
                    11
                )
                val containerColor = (p3.y(o0_2.a_5) as n0_2).s()
                // Both the background call and d8_2.a receive g1.g.a of this same 12f value.
                val cornerRadius = 12f
                d8_2.a(
                    androidx.compose.foundation.c_2.b(modifier, containerColor, g1.g.a(cornerRadius)),
                    g1.g.a(cornerRadius),
                    0L,
                    0L,
                    null,
                    9f,
                    y1.b_2.b(
                        p3,
                        -1156969636,
                        SuggestionChipContent(sizeDp, suggestion, activity, currentReply, replyState, contentChanged)
                    ),
                    p3,
                    1769472,
                    28
                )
            }
        }
    }
}
