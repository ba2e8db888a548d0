/*
 * Reads and writes the language on the store's properties model, and uses a device language
 * provider whenever the model holds none.
 */
package app.language

import com.onesignal.user.internal.properties.PropertiesModelStore
import localization.LanguageProvider

class PropertiesLanguageProvider(private val _propertiesModelStore: PropertiesModelStore) : LanguageProvider {

    override var language: String
        get() {
            return _propertiesModelStore.model.language ?: deviceLanguageProvider.language
        }
        set(value) {
            // Once a value is stored here, later reads return it instead of the device fallback.
            _propertiesModelStore.model.language = value
        }

    // Fallback used when the properties model has no language set
    private var deviceLanguageProvider = DeviceLanguageProvider()
}
