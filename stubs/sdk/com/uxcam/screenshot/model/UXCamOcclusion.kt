// Stand-in for UXCam's occlusion settings (see com/uxcam/UXCam.kt): what hides a screen's content from a recording.
package com.uxcam.screenshot.model

abstract class UXCamOcclusion

/** Blurs the screen; built from [Builder]. */
class UXCamBlur(builder: Builder) : UXCamOcclusion() {
    class Builder {
        fun build() = UXCamBlur(this)
    }
}
