/*
 * Fills the contacts LazyColumn with one of three contents, chosen in order by the shared
 * permission state and the filtered list. Without permission it shows a single permission item
 * that receives the launcher. With permission it shows one row per contact, or a single fallback
 * item fed the full contacts state when the list is empty.
 */
package com.torvavik.screens.onboarding.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.onboarding.callbacks.ContactListItemContent
import app.referral.model.Contact

class ContactsListContent(
    private val contacts: List<Contact>,
    private val hasPermission: MutableState<Boolean>,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val activity: UserContactsActivity,
    private val contactsState: MutableState<List<Contact>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // This check comes first, so a non-empty contact list is never shown while the permission
        // flag is false.
        if (!hasPermission.value) {
            lazyListScope.item {
                ContactsPermissionItem(permissionLauncher)(this)
            }
            return
        }

        if (contacts.isNotEmpty()) {
            lazyListScope.items(contacts) { contact ->
                ContactListItemContent(contacts, activity, contacts.indexOf(contact))
            }
        } else {
            lazyListScope.item {
                ContactsListContent(contactsState)(this)
            }
        }
    }
}
