package com.torvavik.screens.learn

import app.compose.layout.q1_2

// Acts on the primary state while it reports d(), otherwise on the reels state
suspend fun ReelVisibilityJob(primaryState:q1_2,
                              reelsState:q1_2){
    // Each call runs b() on exactly one state, and reelsState is left alone while d() is true.
    if(primaryState.d())
        primaryState.b()
    else reelsState.b()
}
