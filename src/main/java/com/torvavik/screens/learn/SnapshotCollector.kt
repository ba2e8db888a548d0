package com.torvavik.screens.learn

import d1.n0_2
import kotlinx.coroutines.flow.h_2

class SnapshotCollector(
    private val reelState: n0_2,
) {
    // Observes the reel state as a snapshot flow and feeds every change to ReelCollector.
    suspend fun collect() {
        // The same reelState instance is read by the predicate and handed to ReelCollector.
        h_2.e(r1.t3_2.j(ReelSnapshotPredicate(reelState)))
            .collect(ReelCollector(reelState = reelState))
    }
}
