/*
 * Draws one banner from the walking city state into a pager page, using the image at the page
 * index, the description "Banner Image", and a modifier built by f_2.e. The page index must be
 * below banners.size.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import shop.model.WalkingLandingPage

class WalkingBannerPage(
    private val cityState: MutableState<WalkingLandingPage>
) : Function4<ie.f_2, Int, Composer, Int, Unit> {

    override fun invoke(
        pagerScope: ie.f_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {

        // merge the page change into the changed flags before the skip check
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed

        // Worked example: changed=0 gives dirty=16 when the page is unchanged. 16 and 0x2D1 is 16,
        // not 144, so the page is drawn rather than skipped. Skipping also needs bit 128 in
        // changed.
        if ((dirty and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val banner = cityState.value.banners[page]

            val modifier =
                androidx.compose.foundation.layout.f_2.e(Modifier)

            d7.o_2.a(
                banner.image,
                "Banner Image",
                modifier,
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
