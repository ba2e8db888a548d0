/*
 * Draws the support-headset drawable as a clickable icon that runs HelpIconAction with the given
 * order history details on each tap. The contentDescription gives accessibility services the label
 * "help icon", and h and t each receive 25 dp.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.t
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

class HelpIconContent(private val details: OrderHistoryDetails) : @Composable (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        Icon(modifier = Modifier
                .h(25.dp)
                .t(25.dp)
                .clickable(onClick = HelpIconAction(details)),
                painter = painterResource(id = R.drawable.support_headset), contentDescription = "help icon",
                tint = Color.c)
    }
}
