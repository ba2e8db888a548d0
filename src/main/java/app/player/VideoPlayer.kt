package app.player

/** The player that feed videos play in: ExoPlayer. */
typealias VideoPlayer = com.google.android.exoplayer2.ExoPlayer
