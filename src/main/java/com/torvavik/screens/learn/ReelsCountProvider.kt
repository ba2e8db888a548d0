/*
 * Reads size from the SnapshotStateList on each call, so a Compose reader reads it again after the
 * items change.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.snapshots.SnapshotStateList

class ReelsCountProvider(
    private val reelsState: SnapshotStateList<ReelsDataModel>,
) : () -> Int {
    override fun invoke(): Int = reelsState.size
}
