package app.petprofile.share

import app.di.BaseActivity
import com.torvavik.screens.petprofile.ui.PetProfileDetailActivity

/**
 * Base of the pet profile screen: injects it through PetShareFragmentInjector (glide besides the
 * fields every screen gets).
 */
abstract class BaseScreenActivity : BaseActivity() {
    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as PetShareFragmentInjector).injectPetProfileDetailActivity(this as PetProfileDetailActivity)
        }
    }
}
