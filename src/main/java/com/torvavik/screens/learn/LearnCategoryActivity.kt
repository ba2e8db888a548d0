/*
 * Shows one learn category and its courses. onCreate reads the category id, which is empty when
 * the extra is missing, and asks the view model for that category on IO. CategoryEffectLambda runs
 * as a DisposableEffect and is handed the local category state and this activity. The title, the
 * description, the share button and the grid all read that state. Until the state holds a
 * category, the title is empty, the description is absent and the grid has no items. Each course
 * card opens LearnCourseLandingActivity through openCourse.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R

/**
 * One learn category (intent extra "categoryId", from getLearnCategory): its title, description and a grid of its
 * courses, each opening LearnCourseLandingActivity. The top bar goes back or shares the category.
 */
class LearnCategoryActivity : LearnCategoryHiltActivity() {
    /**
     * This holds the Lazy itself rather than a delegated property, so every use reads .value. The
     * view model is created on the first such read, which happens in onCreate.
     */
    val learnViewModelLazy = viewModels<LearnViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val categoryId = intent.getStringExtra("categoryId").orEmpty()
        learnViewModelLazy.value.viewModelLaunchOnIo { learnViewModelLazy.value.getLearnCategoryById(categoryId) }
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { CategoryScreen() } }
    }

    @Composable
    private fun CategoryScreen() {
        val category = remember { mutableStateOf<LearnCategoriesModel?>(null) }
        // Keyed on Unit, so the effect runs once when the screen enters composition and its
        // cleanup runs when the screen leaves.
        DisposableEffect(Unit, CategoryEffectLambda(category, this))
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = FinishLearnCategoryAction(this@LearnCategoryActivity)) {
                    Icon(painterResource(R.drawable.back_retro), contentDescription = "Back icon")
                }
                Text(
                    text = category.value?.title ?: "",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontFamily = AppFonts.sansFamily
                )
                // The share action receives the state object rather than a copy of its value.
                IconButton(onClick = ShareCategoryAction(category, this@LearnCategoryActivity)) {
                    Icon(painterResource(R.drawable.ic_share), contentDescription = "Share category")
                }
            }
            // The description line is left out entirely when there is no category yet or when its
            // description is null.
            category.value?.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
            // Two columns. The end padding here mirrors the 16 dp start padding that each
            // LearnCourseCard adds itself.
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(top = 12.dp, end = 16.dp)) {
                // The source label is "category - " followed by the title. A category with a null
                // title gives "category - null".
                items(category.value?.courses.orEmpty()) { course ->
                    LearnCourseCard(this@LearnCategoryActivity, course, ::openCourse, "category - ${category.value?.title}")
                }
            }
        }
    }

    private fun openCourse(course: LearnCoursesModel) {
        // The course's id goes as "courseId", the extra that LearnCourseLandingActivity reads in
        // onCreate.
        startActivity(Intent(this, LearnCourseLandingActivity::class.java).putExtra("courseId", course.id))
    }
}
