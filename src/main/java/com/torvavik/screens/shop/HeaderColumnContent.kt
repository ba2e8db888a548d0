/*
 * Draws a header made only of brush-filled blocks: a 110 dp square beside a column of three bars.
 * The layout lives in a composable lambda, and invoke hands the composer and change flags straight
 * to it, so this object can be passed wherever composable content taking those two arguments is
 * expected.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * All four boxes share this brush, so changing it restyles the whole header at once.
 */
private class HeaderColumnContent(private val grad: androidx.compose.ui.graphics.Brush) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(10.dp)) {
            Box(modifier = Modifier.size(110.dp).background(grad))
            Column(modifier = Modifier.padding(start = 12.dp)) {
                // Each bar's top padding comes after its height and before its background, so it
                // is taken out of the fixed height: 40 → 30, 25 → 15 and 30 → 20 dp painted, each
                // with a 10 dp gap above.
                Box(modifier = Modifier.fillMaxWidth().height(40.dp).padding(top = 10.dp).background(grad))
                Box(modifier = Modifier.width(100.dp).height(25.dp).padding(top = 10.dp).background(grad))
                Box(modifier = Modifier.fillMaxWidth().height(30.dp).padding(top = 10.dp).background(grad))
            }
        }
    }

    /**
     * The unchecked cast lets invoke forward composer and changed to the stored lambda, relying on
     * that lambda being a two-argument function at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, changed)
}
