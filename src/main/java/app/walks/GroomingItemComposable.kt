/*
 * Renders one grooming booking as a padded card inside a lazy list item, giving the card a click
 * handler and a card action that both receive the same activity and booking.
 */
package app.walks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import components.MedicalVaccineCard

@Composable
fun WalksTabActivity.invoke(itemScope: LazyItemScope, it: ScheduledGroomingResponse) {
    Box(modifier = Modifier.padding(horizontal = 6.dp)) {
        // Box stacks its children, so this spacer overlaps the card instead of adding a gap above
        // it.
        Spacer(modifier = Modifier.height(14.dp))
        MedicalVaccineCard(
            it,
            Modifier.clickable(onClick = OnGroomingCardClick(this@invoke, it)),
            OnGroomingCardAction(this@invoke, it),
        )
    }
}
