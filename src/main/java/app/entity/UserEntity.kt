/*
 * Immutable user record where every field has a default, with name defaulting to "Splooter".
 */
package app.entity

data class UserEntity(
    val id : String ="",
    val name:String? ="Splooter",
    val photoUrl: String ="",
    val type: String =""
)
