/*
 * Runs a course's quiz as a series of single-choice questions and reports a percentage score.
 * onCreate shows the loader, starts the course load and sets the content through
 * QuizScreenContent2. QuizScreen keeps the course, quiz, question index, progress, right-answer
 * count and current choice in states, and QuizDisposableEffect is given the course and quiz
 * states. Each button press scores the choice and hands the index to IncrementQuizCounter. Once
 * the index passes the last question, the score is submitted and a result view with "Continue"
 * replaces the questions.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import theme.AppColors

/**
 * The quiz of a course (intent extra "courseId"): its first quiz, a question at a time. Each right choice counts;
 * after the last question the score (percent right) goes to submitQuizScore and "Continue" opens CommitmentActivity.
 */
class QuizActivity : QuizHiltActivity() {
    val viewModel by viewModels<LearnViewModel>()
    private var courseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getStringExtra("courseId").orEmpty()
        showLoader()
        viewModel.viewModelLaunchOnIo { GetLearnCourseByIdContinuation(viewModel, courseId) }
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { QuizScreenContent2(this)() } }
    }

    @Composable
    fun QuizScreen() {
        // These hold defaults until the effects below fill them; with no questions, only the title
        // and the progress bar show.
        val course = remember { mutableStateOf(LearnCoursesModel()) }
        val quiz = remember { mutableStateOf(Quiz()) }
        val index = remember { mutableStateOf(0) }
        val progress = remember { mutableStateOf(0f) }
        val right = remember { mutableStateOf(0) }
        val chosen = remember { mutableStateOf<Choice?>(null) }
        DisposableEffect(Unit, QuizDisposableEffect(this, course, quiz))
        DisposableEffect(Unit, QuizObserverEffect(this))
        // Progress is recomputed whenever the question index or the quiz changes.
        LaunchedEffect(index.value, quiz.value) { QuizProgressUpdater(index, quiz, progress).update() }
        val questions = quiz.value.questions.orEmpty()
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = quiz.value.title ?: "Quiz", color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp, fontFamily = AppFonts.sansFamily)
            LinearProgressIndicator(progress = { progress.value }, modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp))
            // index runs from 0 up to questions.size: below that a question shows, and at that
            // value the result shows. In this branch questions.size is at least 1, so the score
            // division below never divides by zero.
            if (index.value < questions.size) {
                val question = questions[index.value]
                Text(text = question.text ?: "", color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp, fontFamily = AppFonts.sansFamily)
                question.choices.orEmpty().forEach { choice ->
                    Text(
                        text = choice.text ?: "",
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
                            .background(if (chosen.value == choice) AppColors.accentLight else MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                            .clickable { chosen.value = choice }
                            .padding(12.dp),
                        color = if (chosen.value == choice) AppColors.accent else MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp
                    )
                }
                // The button is enabled only once a choice is picked, and an isCorrect of null
                // counts as wrong. chosen is cleared so the next question starts with nothing
                // picked. Submit runs only when the index after IncrementQuizCounter equals the
                // question count. The score is a whole, truncated percent: 2 right out of 3 gives
                // 200 / 3 = 66.
                LabeledButton(
                    text = if (index.value == questions.size - 1) "Submit" else "Next",
                    enabled = chosen.value != null,
                    onClick = {
                        if (chosen.value?.isCorrect == true) right.value++
                        chosen.value = null
                        IncrementQuizCounter(index).invoke()
                        if (index.value == questions.size) submit(quiz, right.value * 100 / questions.size)
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp)
                )
            } else if (questions.isNotEmpty()) {
                Text(
                    text = "You got ${right.value} of ${questions.size} right",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontFamily = AppFonts.sansFamily
                )
                // Opens CommitmentActivity with the same course id, then finishes, so Back does
                // not return to the finished quiz.
                LabeledButton(
                    text = "Continue",
                    onClick = {
                        startActivity(Intent(this@QuizActivity, CommitmentActivity::class.java).putExtra("courseId", courseId))
                        finish()
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp)
                )
            }
        }
    }

    private fun submit(quiz: MutableState<Quiz>, score: Int) {
        // Sends the score with the quiz id ("" if null) through loadQuiz. The returned LiveData
        // has an empty observer, so its value is not used.
        viewModel.loadQuiz(score, quiz.value.id.orEmpty()).observe(this) { }
    }

    companion object {
        /**
         * Reads a counter state for code that holds the state object.
         */
        fun getCounter(state: MutableState<Int>): Int = state.value
    }
}
