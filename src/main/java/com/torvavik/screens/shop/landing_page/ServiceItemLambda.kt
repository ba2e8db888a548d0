/*
 * Composes the service card for one index of the landing data's services. It passes that entry's b
 * and a fields, the activity's card helper and the "service landing page" label to
 * ServiceCards.ServiceCard.
 */
package com.torvavik.screens.shop.landing_page

import a10.g0_2
import androidx.compose.material3.x3_2
import kotlin.jvm.internal.s_2
import n10.r_2
import r1.l_2
import r1.z1_2
import servicecard.ServiceCards
import shopdata.WalkingLandingData

class ServiceItemLambda(
    val activity: WalkingServicesActivity,
    val state: z1_2<WalkingLandingData>
) : s_2<Any?>(4), r_2<Any?, Any?, Any?, Any?, Any?> {
    override fun H0(
        itemScope: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as l_2
        val p3 = (changedArg as Number).toInt()
        var changed = p3
        // If the index bits (0x70) of the changed flags are unset, 32 or 16 is merged in,
        // depending on composer.q(index).
        if ((p3 and 0x70) == 0) {
            changed = p3 or (if (composer.q(index)) 32 else 16)
        }
        // Skipping needs the flags masked with 0x2d1 to equal exactly 144. For example, changedArg
        // 128 with q returning false becomes 144, and if composer.c() is true the card is skipped.
        if ((changed and 0x2d1) == 144 && composer.c()) {
            composer.k()
        } else {
            composer.D(-1188016697)
            // Divider between service cards, not above the first one
            if (index != 0) {
                x3_2.a(0f, 0, 7, 0L, composer, null)
            }
            composer.L()
            ServiceCards.ServiceCard(
                WalkingServicesActivity.readLandingData(state).services.get(index).b,
                WalkingServicesActivity.readLandingData(state).services.get(index).a,
                activity.getServiceCardHelper(),
                "service landing page",
                composer,
                3584,
                0
            )
        }
        return g0_2.a
    }
}
