/*
 * Draws one pager page. It takes the banner at the page index from the current grooming state and
 * passes its image to d7.o_2.a with the description "Banner Image". GroomingServicesItemContent
 * supplies it as the page content of its pager.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import shop.model.GroomingLandingPage

class GroomingBannerPage(
    private val groomingState: MutableState<GroomingLandingPage>
) : (ie.f_2, Int, Composer, Int) -> Unit {

    override fun invoke(
        pagerScope: ie.f_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {

        // merge the page change into the changed flags before the skip check
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed

        // Worked example: changed=128 with an unchanged page gives dirty=144, and 144 and 0x2D1 is
        // 144, so the page is skipped while the composer is skipping. If the page changed, dirty
        // is 160, which masks to 128, so the page is drawn again.
        if ((dirty and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // page must be below banners.size. The pager that uses this class is given exactly
            // that count.
            val banner = groomingState.value.banners[page]

            d7.o_2.a(
                banner.image,
                "Banner Image",
                androidx.compose.foundation.layout.f_2.e(Modifier),
                null,
                null,
                null,
                v2.f_2.a_2.a,
                0.0f,
                null,
                0,
                composer,
                1573296,
                952
            )
        }
    }
}
