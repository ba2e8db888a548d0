/*
 * Copies each observed value into the Compose state after casting it to LearnCoursesModel; a null
 * or other type throws.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

import androidx.lifecycle.Observer

class CoursesChangedObserver(
    val state: MutableState<LearnCoursesModel?>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val model = value as LearnCoursesModel
        state.value = model
    }
}
