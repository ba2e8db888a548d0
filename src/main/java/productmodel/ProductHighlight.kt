package productmodel

import kotlinx.serialization.Serializable

/**
 * One highlight card on the product page: a short title and the line under it.
 */
@Serializable
data class ProductHighlight(
    val title: String = "",
    val description: String = ""
)
