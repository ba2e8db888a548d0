// Stand-in for Microsoft Clarity (not served): what identifies a recorded session.
package com.microsoft.clarity.models

class SessionMetadata(
    val sessionId: String,
    val userId: String,
    val projectId: String,
    val sdkVersion: String,
    val startTime: Long,
    val pageCount: Int,
    val sampled: Boolean,
    val ingestUrl: String,
)
