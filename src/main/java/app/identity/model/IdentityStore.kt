/*
 * Passes IdentityFactory, the "identity" key and the given preferences into j_2, and hands that to
 * the k_2 superclass typed to ConfigModel.
 */
package app.identity.model

import com.onesignal.common.modeling.j_2
import com.onesignal.common.modeling.k_2
import preferences.PreferencesService

class IdentityStore(prefs: PreferencesService) :
    k_2<ConfigModel>(
        j_2(
            IdentityFactory,
            "identity",
            prefs
        )
    )
