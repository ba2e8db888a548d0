/*
 * Model that stores one trigger as two named properties, each getter falling back to a default
 * when the property is unset.
 */
package inapp.triggers

import com.onesignal.common.modeling.Model

/**
 * Holds a single trigger's [key] and [value].
 */
internal class TriggerModel : Model() {
    var key: String
        get() = getStringProperty("key") { "" }
        set(value) {
            setStringProperty("key", value)
        }

    var value: Any
        get() = getAnyProperty("value") { "" }
        set(value) {
            // Unlike the key setter, this passes forceChange = true.
            setAnyProperty("value", value, forceChange = true)
        }
}
