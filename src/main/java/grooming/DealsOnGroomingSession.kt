/*
 * Data record pairing a session count with a discount; both fields default to zero.
 */
package grooming

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class DealsOnGroomingSession(
    @SerializedName("session")
    val session: Int = 0,
    @SerializedName("discount")
    val discount: Int = 0
)
