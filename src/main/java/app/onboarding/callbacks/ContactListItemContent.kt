/*
 * Adapts one lazy-list slot to drawContactItem by looking up the contact by index and taking the
 * current user and analytics tracker from the hosting activity.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.referral.model.Contact
import com.torvavik.screens.onboarding.ui.UserContactsActivity

/**
 * Renders the contact at [index] as one row of the contact list.
 */
@Composable
fun LazyItemScope.ContactListItemContent(
    contacts: List<Contact>,
    activity: UserContactsActivity,
    index: Int,
) {
    // index must lie within contacts, or this throws.
    val contact = contacts[index]
    val user = activity.userModel.value
    val analytics = activity.analytics
    drawContactItem(user, contact, analytics, Modifier.padding(vertical = 10.dp))
}
