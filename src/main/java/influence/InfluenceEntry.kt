package influence

/**
 * One influence held by an [InfluenceTracker]: which kind it is and the ids of the notifications
 * or in-app messages behind it.
 */
data class InfluenceEntry(val type: InfluenceType, val ids: MutableList<String> = mutableListOf())
