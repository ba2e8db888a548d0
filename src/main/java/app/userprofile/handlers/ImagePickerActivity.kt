package app.userprofile.handlers

import app.di.MediaPickerActivity
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

/**
 * Base of UserEditProfileActivity: the photo picker and upload of MediaPickerActivity, with the
 * screen's own fields injected once.
 */
abstract class ImagePickerActivity : MediaPickerActivity() {

    override fun injectActivity() {
        if (!screenInjected) {
            screenInjected = true
            (generatedComponent() as ProfileHandlerEntryPoint).injectUserEditProfileActivity(this as UserEditProfileActivity)
        }
    }
}
