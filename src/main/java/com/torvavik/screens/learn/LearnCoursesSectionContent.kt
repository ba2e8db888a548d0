/*
 * Builds the Courses section of a lazy list. It shows a header whose modifier starts from
 * layoutScope.a and then adds 12dp start and 10dp top padding. Below it is a horizontal lazy row
 * that the activity fills using the home state.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

class LearnCoursesSectionContent(
    private val layoutScope: z0.s_2,
    private val homeState: MutableState<LearnHomeModel>,
    private val activity: SearchLearnActivity
): @Composable LazyItemScope.() -> Unit {
    /**
     * The receiver of the extension function type arrives here as the items parameter and is not
     * read.
     */
    @Composable
    override fun invoke(
        items: LazyItemScope
    ) {
        Text(
            text = "Courses",
            modifier = layoutScope.a(Modifier, 1.0f, true)
                .padding(start = 12.dp)
                .padding(top = 10.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily
        )
        // The activity receives this row's scope together with the home state and adds the course
        // items.
        LazyRow {
            activity.coursesRow(this, homeState)
        }
    }
}
