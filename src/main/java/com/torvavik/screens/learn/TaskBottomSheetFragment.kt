/*
 * Shows the first task of a course as a Compose-based sheet. The fragment reads a
 * LearnCoursesModel from its arguments in onCreateView and then hosts TaskBottomSheetContent,
 * which reads that model through its fragment receiver. The content renders the task's title,
 * description, first media image and a button. Each of these falls back to fixed text or a
 * placeholder when the course has no tasks. Because the content reads courseModel directly, the
 * model must be assigned before the content is set.
 */
package com.torvavik.screens.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.home.ui.AppColorSchemes
import app.compose.button.LabeledButton
import media.DefaultImage
import theme.AppFontFamily
import theme.AppColors

class TaskBottomSheetFragment : LearnHiltFragment() {
    override fun getScreenName(): String = "learn task bottomsheet"
    private val viewModel by viewModels<LearnViewModel>()


    /**
     * Starts as an empty model and is replaced in onCreateView. It is a plain var, not Compose
     * state, so reassigning it later does not by itself trigger recomposition.
     */
    var courseModel: LearnCoursesModel = LearnCoursesModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties
        // it to the fragment's view rather than to window detachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // A missing "learnCourse" argument yields an empty model, so the content shows its
        // fallback text instead of failing.
        courseModel =
            arguments?.getParcelable("learnCourse") ?: LearnCoursesModel()
        view.setContent {
            // Forces the light scheme, so the sheet keeps the same colours regardless of the
            // surrounding theme.
            MaterialTheme(
            colorScheme = AppColorSchemes.LightColorScheme) {
                TaskBottomSheetContent()
            }
        }

        return view
    }
}

/**
 * Declared as an extension on the fragment so it can read courseModel directly. Every field comes
 * from tasks?.firstOrNull(), so later tasks are never shown. A null or empty task list shows
 * "Share", "Complete the task", the placeholder image and a "Share" button.
 */
@Composable
fun TaskBottomSheetFragment.TaskBottomSheetContent() {
    // These are plain Ints converted to dp at each use; cornerRadius rounds only the sheet's top
    // two corners.
    val cornerRadius = 12
    val paddingValue = 16
    val buttonPadding = 10
    Column(modifier = Modifier.clip(RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start){

        Text(
            text = courseModel.tasks?.firstOrNull()?.title?:"Share",
            modifier = Modifier
                .padding(horizontal = paddingValue.dp)
                .padding(top = 25.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
        Text(
            text = courseModel.tasks?.firstOrNull()?.description?:"Complete the task",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = paddingValue.dp)
                .padding(top = 4.dp),
            color = Color(0xFF616161),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Left
        )

        // This stays null when there is no task, no media item or no url, and it is passed to
        // DefaultImage unchanged along with the placeholder.
        val image = courseModel.tasks?.firstOrNull()?.media?.firstOrNull()?.url
        val placeholder = ImagePlaceholderTransform
            // Padding comes before fillMaxWidth and aspectRatio, so the image is a square as wide
            // as the sheet minus 16 dp on each side, for example 328 dp on a 360 dp sheet.
            DefaultImage(
                modifier = Modifier
                    .padding(paddingValue.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp)),
                url = image,
                placeholder = placeholder,
                contentScale = ContentScale.Crop,
                description = "whats new images"
            )
        // The label repeats the task title with the same "Share" fallback. Tapping it hands
        // control to TaskSheetDismissCallback, built with this fragment.
        LabeledButton(
            text = courseModel.tasks?.firstOrNull()?.title?:"Share",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
                .padding(horizontal = buttonPadding.dp),
            backgroundColor = AppColors.buttonColor,
            textModifier = Modifier.padding(horizontal = buttonPadding.dp, vertical = 5.dp),
            cornerRadius = 12,
            fontSize = 12,
            onClick = TaskSheetDismissCallback(this@TaskBottomSheetContent)
        )

    }
}
