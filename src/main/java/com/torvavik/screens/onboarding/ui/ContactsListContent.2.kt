/*
 * Builds the item content for a lazy list that shows the state of a contact list. It reads the
 * list from a shared mutable state, so the item redraws whenever that state is reassigned.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.referral.model.Contact
import theme.AppColors

/**
 * The receiver is LazyItemScope so that fillParentMaxSize can size the box to the whole list
 * viewport, not just this item.
 */
fun ContactsListContent(contacts: MutableState<List<Contact>>): @Composable LazyItemScope.() -> Unit = {
    val isEmpty = contacts.value.isEmpty()
    if (isEmpty) {
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = AppColors.brand
            )
        }
    } else {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "No contacts found.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
