/*
 * Names two influence sources with lowercase string values, which toString returns and fromString
 * matches against.
 */
package influence

enum class InfluenceType(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun equalsName(otherName: String): Boolean {
        return nameValue == otherName
    }

    companion object {
        @JvmStatic
        fun fromString(name: String?): InfluenceType {
            if (name != null) {
                for (type in values()) {
                    if (type.equalsName(name)) {
                        return type
                    }
                }
            }
            // A null or unmatched name falls back to NOTIFICATION; matching is case-sensitive, so
            // "IAM" also yields NOTIFICATION.
            return NOTIFICATION
        }
    }

    override fun toString(): String {
        return nameValue
    }
}
