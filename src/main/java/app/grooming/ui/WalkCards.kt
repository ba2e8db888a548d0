package app.grooming.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * An upcoming walk that has no walker yet: when it is ([scheduledTitle], [scheduledTime]), what is
 * happening ([title], [description]) and the user's open request on it, if any. [highlighted]
 * frames the card in the accent colour. The caller's [modifier] (its click) goes on the content.
 */
@Composable
fun WalkCard(
    scheduledTitle: String, scheduledTime: String, title: String, description: String,
    highlighted: Boolean, modifier: Modifier = Modifier, requestType: String = "", requestStage: String = ""
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = if (highlighted) androidx.compose.foundation.BorderStroke(1.dp, AppColors.actionColor) else null
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(10.dp)) {
            Text(scheduledTitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            Text(scheduledTime, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            Text(title, modifier = Modifier.padding(top = 8.dp), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sansFamily)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontFamily = AppFonts.sansFamily)
            WalkRequestLine(requestType, requestStage)
        }
    }
}

/**
 * An upcoming walk with its walker: when it is, who walks it, and the OTP the walker asks for on a
 * trial walk ([otp], empty otherwise). The caller's [modifier] (its click) goes on the content.
 */
@Composable
fun AssignedWalkCard(
    otp: String, scheduledTime: String, walkerName: String, modifier: Modifier = Modifier,
    walkerPhotoUrl: String? = null, requestType: String = "", requestStage: String = ""
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(10.dp)) {
            if (walkerPhotoUrl != null) AvatarGroup(listOf(walkerPhotoUrl), size = 40.dp)
            Text("Walk scheduled for", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            Text(scheduledTime, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            Text("Walker: $walkerName", modifier = Modifier.padding(top = 8.dp), fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
            if (otp.isNotEmpty()) Text("OTP: $otp", fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sansFamily)
            WalkRequestLine(requestType, requestStage)
        }
    }
}

/** The user's open request on a walk (its type and stage), when there is one. */
@Composable
private fun WalkRequestLine(requestType: String, requestStage: String) {
    if (requestType.isNotEmpty()) {
        Text("Request: ${requestType.lowercase()} (${requestStage.lowercase()})", modifier = Modifier.padding(top = 6.dp),
            color = AppColors.actionColor, fontSize = 13.sp, fontFamily = AppFonts.sansFamily)
    }
}
