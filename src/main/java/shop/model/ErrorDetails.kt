/*
 * Holds one error's code, description, source, step and reason, all required, which Gson reads
 * under matching JSON keys and Android can pass between components as a Parcelable.
 */
package shop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

@Serializable
@Parcelize
data class ErrorDetails(
    @b_2("code")
    val code: String,
    @b_2("description")
    val description: String,
    @b_2("source")
    val source: String,
    @b_2("step")
    val step: String,
    @b_2("reason")
    val reason: String
) : Parcelable
