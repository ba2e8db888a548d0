package app.addons

import il.p_2

/**
 * Defaults to no fields and an empty androidVersion string.
 */
data class WhatsNewModel(
    @p_2("fields")
    val fields: ArrayList<WhatsNewField> = arrayListOf(),

    @p_2("androidVersion")
    val androidVersion: String = ""
)
