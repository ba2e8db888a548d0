/*
 * Renders one category entry of a lazy list. The model at the given index supplies a title, an
 * optional description and a "View all" label. All three are clickable and make the same navigator
 * call. They are followed by a horizontal lazy row whose items the navigator adds. The enclosing
 * list invokes this per index, so its item count has to match the size of models.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

class LearnCategoryItemContent(
    private val models: List<LearnCategoriesModel>,
    private val navigator: CourseSelectionHandler
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(items: LazyItemScope, index: Int) {
        // An index outside models throws, so this relies on the list's item count matching
        // models.size.
        val m = models[index]
        // Puts a 24dp gap above every category, including the first one.
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column all the width left after the "View all" label, which
            // keeps that label at the row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // A null title falls back to "Training", while an empty title is rendered as is.
                Text(
                    text = "${m.title ?: "Training"}",
                    modifier = Modifier
                        .clickable {
                            // The title, the description and the "View all" label all open the
                            // same category m.
                            navigator.openCategory(m)
                        }
                        .padding(start = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily,
                    letterSpacing = (-0.43f).sp,
                    lineHeight = 22.sp
                )
                // The description is composed only when it is non-null and non-empty; otherwise
                // the column holds only the title.
                if (!m.description.isNullOrEmpty())
                    Text(
                        text = "${m.description ?: "Treats & Toys to help you be a solid pet parent"}",
                        modifier = Modifier
                            .clickable {
                                navigator.openCategory(m)
                            }
                            .padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFonts.sansFamily,
                        letterSpacing = (-0.43f).sp,
                        lineHeight = 22.sp
                    )
            }
            // Third tap target; its end padding mirrors the start padding of the texts.
            Text(
                text = "View all",
                modifier = Modifier
                    .clickable {
                        navigator.openCategory(m)
                    }
                    .padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 16.sp
            )
        }
        // The content lambda passes this row's LazyListScope to the navigator, which adds the
        // category's items; the row sits 12dp below the header.
        LazyRow(modifier = Modifier.padding(top = 12.dp)) {
            navigator.categoryItems(this, m)
        }
    }
}
