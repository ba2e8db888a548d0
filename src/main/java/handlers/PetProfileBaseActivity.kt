/*
 * Performs field injection for SharePetProfileinProfileSection when BaseActivity asks for it,
 * using the generated component.
 */
package handlers

import app.di.BaseActivity
import app.userprofile.handlers.ProfileHandlerFragmentInjector
import com.torvavik.screens.userprofile.ui.SharePetProfileinProfileSection

/**
 * Base of SharePetProfileinProfileSection: injects its fields once.
 */
abstract class PetProfileBaseActivity : BaseActivity() {

    override fun injectActivity() {
        // The flag turns repeat calls into no-ops. The casts require this activity to be that
        // screen and the component to be that injector.
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileHandlerFragmentInjector)
                .injectSharePetProfileinProfileSection(this as SharePetProfileinProfileSection)
        }
    }
}
