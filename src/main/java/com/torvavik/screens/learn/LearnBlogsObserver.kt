/*
 * LiveData observer that appends each emitted blog list to the snapshot list held in the shared
 * ref, keeping earlier items in place.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class LearnBlogsObserver(private val blogsData : Ref.ObjectRef<SnapshotStateList<LearnBlogsModel>>) : Observer<ArrayList<LearnBlogsModel>> {
    override fun onChanged(it: ArrayList<LearnBlogsModel>) {

        blogsData.element.addAll(it)
    }

}
