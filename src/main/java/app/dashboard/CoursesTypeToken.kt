/*
 * Type token that lets Gson parse JSON into typed LearnCoursesModel lists.
 */
package app.dashboard

import com.torvavik.screens.learn.LearnCoursesModel
import com.google.gson.reflect.TypeToken
class CoursesTypeToken: TypeToken<List<LearnCoursesModel>>()
