package userprofile

import app.userprofile.UserProfileActivityInjector
import app.userprofile.UserProfileHelper
import com.torvavik.screens.userProfilePublic.activities.PetViewPublic
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView

/**
 * Base of the public pet and memories screens: each is injected through its own entry point
 * (glide, and gson for the memories, besides the fields every screen gets).
 */
abstract class BaseActivity : app.di.BaseActivity() {
    override fun injectActivity() {
        if (!injected) {
            injected = true
            when (this) {
                is PetViewPublic -> (generatedComponent() as UserProfileHelper).injectPetViewPublic(this)
                is PublicMemoriesExtendedView ->
                    (generatedComponent() as UserProfileActivityInjector).injectPublicMemoriesExtendedView(this)
            }
        }
    }
}
