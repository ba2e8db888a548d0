/*
 * Describes an "update-subscription" operation whose values are kept in the base Operation's
 * property store, keyed by name, rather than in backing fields. The secondary constructor fills
 * all seven values. translateIds is the only other place they change, because every setter is
 * private. The queue uses applyToRecordId, the two comparison keys and canStartExecute.
 * canStartExecute stays false until translateIds has replaced any local onesignalId or
 * subscriptionId.
 */
package operations

import com.onesignal.common.IDManager
import com.onesignal.core.internal.operations.GroupComparisonType
import com.onesignal.core.internal.operations.Operation
import com.onesignal.user.internal.subscriptions.SubscriptionStatus
import com.onesignal.user.internal.subscriptions.SubscriptionType

/**
 * The no-argument constructor sets no properties, so reading one before it is stored depends on
 * the base getters.
 */
class SubscriptionUpdateOperation() : Operation("update-subscription") {
    constructor(
        appId: String,
        onesignalId: String,
        subscriptionId: String,
        type: SubscriptionType,
        enabled: Boolean,
        address: String,
        status: SubscriptionStatus,
    ) : this() {
        this.appId = appId
        this.onesignalId = onesignalId
        this.subscriptionId = subscriptionId
        this.type = type
        this.enabled = enabled
        this.address = address
        this.status = status
    }

    var address: String
        get() = getStringProperty("address")
        private set(value) {
            setStringProperty("address", value)
        }

    var appId: String
        get() = getStringProperty("appId")
        private set(value) {
            setStringProperty("appId", value)
        }

    var enabled: Boolean
        get() = getBooleanProperty("enabled")
        private set(value) {
            setBooleanProperty("enabled", value)
        }

    var onesignalId: String
        get() = getStringProperty("onesignalId")
        private set(value) {
            setStringProperty("onesignalId", value)
        }

    // Stored as the enum's name; read back from either the enum or its name.
    var status: SubscriptionStatus
        get() {
            // The value may be the enum itself or its stored name, so both forms are accepted.
            val value = getOptAnyProperty("status")
            val status = when (value) {
                null -> null
                is SubscriptionStatus -> value
                is String -> SubscriptionStatus.valueOf(value)
                else -> value as SubscriptionStatus
            }
            // A missing property gives null here, and this cast then throws.
            return status as SubscriptionStatus
        }
        private set(value) {
            // Stores the enum's name string, which the getter turns back into the enum via
            // valueOf.
            setOptAnyProperty("status", value.toString(), "NORMAL", false)
        }

    var subscriptionId: String
        get() = getStringProperty("subscriptionId")
        private set(value) {
            setStringProperty("subscriptionId", value)
        }

    var type: SubscriptionType
        get() {
            val value = getOptAnyProperty("type")
            val type = when (value) {
                null -> null
                is SubscriptionType -> value
                is String -> SubscriptionType.valueOf(value)
                else -> value as SubscriptionType
            }
            return type as SubscriptionType
        }
        private set(value) {
            // Stored as the name string, read back through SubscriptionType.valueOf as with
            // status.
            setOptAnyProperty("type", value.toString(), "NORMAL", false)
        }

    override val applyToRecordId: String get() = subscriptionId
    override val groupComparisonType: GroupComparisonType = GroupComparisonType.ALTER
    /**
     * If onesignalId is still a local id, this is false. It becomes true once translateIds maps it
     * to a non-local id, provided subscriptionId is not local either.
     */
    override val canStartExecute: Boolean get() = !IDManager.isLocalId(onesignalId) && !IDManager.isLocalId(subscriptionId)
    override val createComparisonKey: String get() = "$appId.User.$onesignalId"
    /**
     * For example, appId "a", onesignalId "u" and subscriptionId "s" give "a.User.u" for
     * createComparisonKey and "a.User.u.Subscription.s" here.
     */
    override val modifyComparisonKey: String get() = "$appId.User.$onesignalId.Subscription.$subscriptionId"

    override fun translateIds(map: Map<String, String>) {
        // Each id is checked on its own. An id that is absent from the map is left unchanged.
        if (map.containsKey(onesignalId)) {
            onesignalId = map[onesignalId]!!
        }

        if (map.containsKey(subscriptionId)) {
            subscriptionId = map[subscriptionId]!!
        }
    }
}
