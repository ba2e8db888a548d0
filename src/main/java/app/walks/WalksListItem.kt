package app.walks

import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.functions.Function4
import app.walking.ui.WalkCardsKt

class WalksListItem(private val activity: WalksTabActivity) : Function4<a1.c_2, ScheduledWalksResponse, r1.l_2, Int, Unit> {
    /**
     * item and changed are never read, and there is no skip check, so the card is rebuilt on every
     * call.
     */
    override fun invoke(item: a1.c_2, response: ScheduledWalksResponse, composer: r1.l_2, changed: Int) {
        val modifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_2.c, 6f, 0.0f, 2)
        // Box wrapping the walk card
        composer.D(733328855)
        val measurePolicy = z0.j_2.c(d2.a_2.a_3.a, false, composer)
        composer.D(-1323940314)
        val keyHash = r1.i_2.a(composer)
        val localMap = composer.d()
        val constructor = x2.e_2.a_2.b_5
        val content = v2.b0_2.b(modifier)
        // Throws NullPointerException when composer.v() is not an r1.e_2, before any node is
        // emitted.
        if (composer.v() !is r1.e_2) {
            r1.i_2.c()
            throw NullPointerException()
        }
        composer.h()
        if (composer.t()) {
            composer.b(constructor)
        } else {
            composer.e()
        }
        r1.g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
        r1.g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
        val setKeyHash = x2.e_2.a_2.i
        // keyHash is rewritten only when composer.t() is true or it differs from composer.E().
        if (composer.t() || composer.E() != keyHash) {
            au.a_2.b(keyHash, composer, keyHash, setKeyHash)
        }
        af.a0_2.d(0, content, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
        val h = activity
        WalkCardsKt.WalkSummaryCard(response, h, h.getViewModel(), h.walkingTabLabel, composer, 584, 0)
        c0.p_2.b(composer)
    }
}
