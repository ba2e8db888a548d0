/*
 * Holds one learning course's data, which kotlinx.serialization can decode and Android can pass
 * between components as a Parcelable.
 */
package com.torvavik.screens.learn

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When a key is absent during decoding, its default is used: difficulty becomes 1 and the lists
 * start empty. Media is nullable, so an explicit null is accepted there but not for quizzes, tasks
 * or chapters.
 */
@Serializable
@Keep
@Parcelize
data class LearnCoursesModel(
    var title: String? = null,
    var description: String? = null,
    var priority: Int? = null,
    var media: ArrayList<LearnCoursesMediaModel>? = arrayListOf(),
    var categoryId: String? = null,
    var userProgress: LearnCourseProgressModel? = null,
    var id: String? = null,
    var difficulty: Int = 1,
    var quizzes: ArrayList<Quiz> = arrayListOf(),
    var tasks: ArrayList<LearnTaskModel> = arrayListOf(),
    var chapters: ArrayList<LearnCourseChapters> = arrayListOf()
) : Parcelable
