package com.torvavik.screens.petprofile.ui

/** Keys of the bundle that the pet profile hands to the report screen. */
object IntentUtils {
    const val BUNDLE_KEY = "bundle"
    const val KEY_ID = "id"
    const val KEY_IMAGE_ID = "image_id"
    const val KEY_IMAGE_TYPE = "image_type"
    const val SCREEN = "screen"
}
