package app.petprofile.share

import android.net.Uri
import app.di.MediaPickerActivity
import com.torvavik.screens.petprofile.ui.ShareProfileActivity

/**
 * Base of the pet-sharing screen: a media picker whose picked image arrives in onImageSelected,
 * injected through PetShareInjector.
 */
abstract class ShareBaseActivity : MediaPickerActivity() {

    open fun onImageSelected(uri: Uri, requestCode: Int) {}

    override fun onMediaPicked(uri: Uri, requestCode: Int) = onImageSelected(uri, requestCode)

    override fun injectActivity() {
        if (!screenInjected) {
            screenInjected = true
            (generatedComponent() as PetShareInjector).injectShareProfileActivity(this as ShareProfileActivity)
        }
    }
}
