/*
 * Builds the contact list on the IO dispatcher. It queries the contacts provider for id, name and
 * photo, sorted by display name, then runs one phone-number query per contact, keyed by its id.
 * Both cursors are closed by use blocks. A null cursor from either query yields an empty result or
 * an empty number list rather than an error.
 */
package app.onboarding.callbacks

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import app.referral.model.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads all [Contact]s from the device contacts provider, along with each
 * contact's phone numbers.
 */
suspend fun fetchContacts(context: Context): List<Contact> = withContext(Dispatchers.IO) {
    val contacts = mutableListOf<Contact>()

    val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_URI
    )

    val cursor: Cursor? = context.contentResolver.query(
        ContactsContract.Contacts.CONTENT_URI,
        projection,
        null,
        null,
        ContactsContract.Contacts.DISPLAY_NAME + " ASC"
    )

    cursor?.use {
        val idIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
        val nameIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
        val photoIndex = it.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_URI)

        while (it.moveToNext()) {
            val id = it.getString(idIndex)
            // Contacts with no display name are labelled "Unknown"; photoUri stays null when
            // absent.
            val name = it.getString(nameIndex) ?: "Unknown"
            val photoUri = it.getString(photoIndex)

            val phoneNumbers = mutableListOf<String>()
            val phoneCursor: Cursor? = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id),
                null
            )

            phoneCursor?.use { pc ->
                while (pc.moveToNext()) {
                    val phoneNumber = pc.getString(
                        pc.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )
                    phoneNumbers.add(phoneNumber)
                }
            }

            contacts.add(Contact(id, name, photoUri, phoneNumbers))
        }
    }

    contacts
}
