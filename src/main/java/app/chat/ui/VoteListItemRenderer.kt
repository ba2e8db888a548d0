/*
 * Draws one poll option in a lazy list as a rounded, bordered card with the option label and its
 * vote count. Tapping the card expands it to list each voter with an avatar and name. The option
 * is picked from items by index, and its voters are looked up in voteState.answer by optionId. The
 * expanded flag lives in remembered state for that row and starts collapsed.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R

/**
 * items supplies the options in list order; voteState is read for its answers on every call.
 */
class VoteListItemRenderer(
    private val items: List<ChatPollOption>,
    private val voteState: PollData,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The lazy list calls this once per index. The LazyItemScope parameter is unused, and because
     * it shadows the field of the same name, the field is reached as this.items.
     */
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index must lie within items, or the list access throws.
        val it = this.items[index]
        val answer = voteState.answer
        // Whether the list of voters for this option is expanded
        val map = remember {
            mutableStateOf(false)
        }
        // m is null when answer is null or has no entry for this optionId. Otherwise it is a map
        // whose entries' values carry each voter's image and name.
        val m = answer?.get(it.optionId)
        // One voter gives "Label ( 1 vote )" and three give "Label ( 3 votes )". With no entry,
        // m?.size is interpolated as the text null, followed by "votes".
        val txt = "${it.optionLabel} ( ${m?.size} ${
            if (m != null) {
                if (m.size == 1) {
                    "vote"

                } else {
                    "votes"
                }
            } else {
                "votes"
            }
        } )"
        // The outer column sets 10dp above each card and 12dp on either side.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    top = 10.dp
                )
                .padding(

                    horizontal = 12.dp
                )
        ) {
            // The background and border share an 8dp rounded shape. Because clickable comes after
            // padding in the chain, the 10dp top strip is not part of the tap area.
            Box(
                Modifier
                    .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
                    .padding(
                        top = 10.dp
                    )
                    .clickable {
                        // Flipping the remembered value recomposes the row, which shows or hides
                        // the voter list.
                        map.value = !map.value
                    }
            ) {
                Column(Modifier) {
                    Text(
                        fontFamily = AppFonts.sansFamily,
                        text = txt,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color.Gray,
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp
                            )
                    )
                    // Voters are listed only while the card is expanded and the option has an
                    // entry. Each voter gets a spacer and a divider above its row.
                    if (map.value && m != null) {
                        m.forEach {
                            Spacer(
                                modifier = Modifier.height(
                                    12.dp
                                )
                            )
                            Divider(
                                color = AppColors.divider,
                                thickness = 1.dp
                            )
                            Row(
                                Modifier
                                    .padding(
                                        top = 12.dp
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // An empty image string falls back to R.drawable.dummy_profile, so
                                // the model is either a string or a resource id.
                                AsyncImage(
                                    model = it.value.image.ifEmpty {
                                        R.drawable.dummy_profile
                                    }, contentDescription = "",
                                    contentScale = ContentScale.Crop,
                                    modifier =
                                    Modifier
                                        .padding(
                                            horizontal = 16.dp
                                        )
                                        .size(24.dp)
                                        .clip(CircleShape)

                                )

                                Text(
                                    fontFamily = AppFonts.sansFamily,
                                    text = it.value.name,
                                    fontSize = 13.sp,
                                    color = Color.Gray,
                                    modifier = Modifier
                                )
                            }

                        }
                    }
                    // Adds 12dp below the label, or below the last voter when the card is
                    // expanded.
                    Spacer(
                        modifier = Modifier.height(
                            12.dp
                        )
                    )
                }
            }
        }

    }
}
