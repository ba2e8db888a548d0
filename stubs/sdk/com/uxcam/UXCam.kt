// Stand-in for the UXCam session-recording SDK (not served): nothing is recorded or uploaded; the SDK object keeps the
// user identity, the reported exceptions and the occlusions currently applied, in memory.
package com.uxcam

import com.uxcam.screenshot.model.UXCamOcclusion

object UXCam {
    @JvmStatic
    var userIdentity: String? = null
        private set

    @JvmStatic
    val reportedExceptions: MutableList<Throwable> = mutableListOf()

    @JvmStatic
    val occlusions: MutableList<UXCamOcclusion> = mutableListOf()

    @JvmStatic
    fun setUserIdentity(identity: String?) {
        userIdentity = identity
    }

    @JvmStatic
    fun reportExceptionEvent(exception: Throwable) {
        reportedExceptions += exception
    }

    @JvmStatic
    fun applyOcclusion(occlusion: UXCamOcclusion) {
        occlusions += occlusion
    }

    @JvmStatic
    fun removeOcclusion(occlusion: UXCamOcclusion) {
        occlusions -= occlusion
    }
}
