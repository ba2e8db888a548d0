/*
 * Turns property changes on a ConfigModel into operations for the ModelStoreListener base class. A
 * String new value yields a SetPropertyOperation and anything else an UnsetPropertyOperation. Both
 * are keyed by the app id from the injected config store and the model's onesignalId.
 */
package app.config.ops

import app.identity.model.ConfigModel
import app.identity.model.IdentityStore
import com.onesignal.core.internal.config.b_2
import listeners.ModelStoreListener
import operations.Operation
import operations.OperationRepo
import operations.SetPropertyOperation
import operations.UnsetPropertyOperation

class ConfigModelUpdateOperationHandler(
    store: IdentityStore,
    opRepo: OperationRepo,
    private val _configModelStore: b_2,
): ModelStoreListener<ConfigModel>(store, opRepo) {
    /**
     * Produces no replace operation for any model.
     */
    override fun getReplaceOperation(model: ConfigModel): Operation? {
        return null
    }

    override fun getUpdateOperation(
        model: ConfigModel,
        path: String,
        property: String,
        oldValue: Any?,
        newValue: Any?
    ): Operation {
        // Only a String counts as a value to set, so null, numbers and booleans all become an
        // unset of the property; path and oldValue are not read.
        return if (newValue is String) {
            SetPropertyOperation(_configModelStore.model.appId, model.onesignalId, property, newValue)
        } else {
            UnsetPropertyOperation(_configModelStore.model.appId, model.onesignalId, property)
        }
    }
}
