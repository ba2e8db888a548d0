/*
 * Builds one lazy-list item that asks the user to grant contact access. A centred column stacks an
 * icon, an explanatory line of text and an outlined button. Pressing the button hands the caller's
 * permission launcher to RequestContactsPermission, so the permission result reaches whatever
 * callback that launcher was registered with. The button's label comes from a shared composable.
 */
package com.torvavik.screens.onboarding.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.onboarding.callbacks.FindFriendComposables
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * The launcher must already be registered by the caller. Its Boolean result reports whether the
 * permission was granted.
 */
fun ContactsPermissionItem(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_my_profile),
                contentDescription = "Contact Icon",
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The negative letter spacing and the 22sp line height tighten the 14sp text.
            Text(
                text = "Grant contact permission to access your contacts",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))

            // A new RequestContactsPermission is created on each recomposition. It only wraps the
            // same launcher, so every press still goes through that one registration.
            OutlinedButton(
                onClick = RequestContactsPermission(permissionLauncher),
                modifier = Modifier.height(35.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.brand),
                border = BorderStroke(1.dp, AppColors.brand),
                contentPadding = PaddingValues(0.dp),
                content = FindFriendComposables.inviteOutlinedButtonLambda
            )
        }
    }
}
