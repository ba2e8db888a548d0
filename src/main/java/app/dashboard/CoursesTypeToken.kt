package app.dashboard

import com.torvavik.screens.learn.LearnCoursesModel
import zm.a_2

/**
 * Its .type makes Gson build LearnCoursesModel entries for CoursesResponseHandler.
 */
class CoursesTypeToken: a_2<List<LearnCoursesModel>>()
