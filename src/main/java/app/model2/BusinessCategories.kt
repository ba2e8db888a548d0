package app.model2

import android.os.Parcelable
import c20.i_2
import kotlinx.parcelize.Parcelize
import vm.b_2

/**
 * Every field has a default, and imageUrlInt is the only one without a b_2 name.
 */
@i_2
@Parcelize
data class BusinessCategories(
    @b_2("name")
    val name: String = "",
    @b_2("imageUrl") val imageUrl: String = "",
    @b_2("description") val description: String = "",
    @b_2("createdAt") val createdAt: Long = 0L,
    @b_2("id") val id: String = "",
    @b_2("slug") val slug: String = "",
    val imageUrlInt: Int? = null,
): Parcelable
