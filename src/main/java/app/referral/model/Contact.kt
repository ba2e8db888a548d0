/*
 * Holds one contact's id, name, optional photo URI and phone numbers.
 */
package app.referral.model

data class Contact(
    val id: String,
    val name: String,
    val photoUri: String?,
    val phoneNumbers: List<String>
)
