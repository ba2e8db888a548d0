/*
 * Draws a tab's title as one centred line that is ellipsized when too long, and picks both its
 * text colour and its background by comparing pager.j() to this tab's index.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.AppColors

class TabLabelContent(
	private val pager: d1.n0_2,
	private val tabIndex: Int,
	private val title: String
) {

	@Composable
	operator fun invoke(
		scope: ColumnScope
	) {
		// The selected tab gets its own text colour and a highlighted background
		val color = if (pager.j() == tabIndex) i2.z_2.g_3 else AppColors.tabUnselectedText
		// pager.j() is read a second time here for the background; when it doesn't match, the
		// background falls back to the colour taken from o0_2.a_5.current.
		k1.ba_2.b(
			text = title,
			modifier = androidx.compose.foundation.layout.f_2.g(
				androidx.compose.foundation.layout.e_2.h(
					androidx.compose.foundation.c_2.b(
						androidx.compose.ui.e_2.a_2.c,
						if (pager.j() == tabIndex) AppColors.tabSelectedBackground
						else androidx.compose.material3.o0_2.a_5.current.u(),
						g1.g.a(16)
					), 0.0F, 8, 1
				),
			),
			color = color,
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1
		)
	}
}
