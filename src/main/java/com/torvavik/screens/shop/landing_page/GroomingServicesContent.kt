/*
 * Composes the top of the grooming landing list and the services grid in one pass. When not
 * skipped, it emits a header row with the title text, a box clickable through WhyChooseUsClick
 * that holds a row with the stamp image and a label, a trust badge image clickable through
 * TrustBadgesClick, a "Services" heading, and a column that hands the current services to qx.k_2.a
 * along with a GroomingServiceItem. The activity reaches all three click paths, while scope,
 * navigator and isLoadingState are used only by the grid items. Spacers from i2_2.a separate the
 * blocks.
 */
package com.torvavik.screens.shop.landing_page

import a1.c_2
import a1.k0_2
import androidx.compose.material3.jb_2
import b2.v_2
import com.app.sploot.R
import com.torvavik.screens.shop.model.GroomingServicesModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import r1.g4_2
import r1.l_2
import layout.measure.c2_2
import layout.measure.i2_2

// Header, "why choose us" row, trust badges and the services grid, shown as one list item.
internal class GroomingServicesContent(
    private val activity: GroomingServicesActivity,
    private val servicesRef: Ref.ObjectRef<v_2<GroomingServicesModel>>,
    private val scope: CoroutineScope,
    private val navigator: k0_2,
    private val isLoadingState: v_2<Boolean>,
) : Function3<c_2, l_2, Int, Unit> {
    override fun invoke(itemScope: c_2, composer: l_2, flags: Int) {
        // The body runs unless flags masked with 0x51 equal 16 and composer.c() returns true; in
        // that case only composer.k() is called. For example, flags 0 masks to 0, which differs
        // from 16, so the body runs; flags 16 masks to 16, so the outcome then depends on
        // composer.c().
        if (((flags and 0x51) != 16 || !composer.c())) {
            val modifier = androidx.compose.ui.e_2.a_2.c
            // spacing10, spacing12, and later spacing8 and spacing18 are each reused across
            // several blocks (spacing12 goes to the header row, the box row, the Services heading,
            // the grid and two spacers), so changing one value shifts every block that shares it.
            val spacing10 = 10f
            val headerModifier = androidx.lifecycle.d_2.b(modifier, spacing10, composer, 6, modifier, 1.0f)
            val spacing12 = 12f
            val headerRowModifier = androidx.compose.foundation.layout.e_2.h(headerModifier, spacing12, 0.0f, 2)

            // Header row
            val headerRowPolicy = unnamed.b_2.g(composer, 693286680, z0.d_2.g, d2.a_2.a_3.j, composer, -1323940314)
            val headerKeyHash = r1.i_2.a(composer)
            val headerLocals = composer.d()
            // nodeFactory is read once here and passed to composer.b for the header row, the box,
            // its inner row and the services column.
            val nodeFactory = x2.e_2.a_2.b_5
            val headerRowContent = v2.b0_2.b(headerRowModifier)
            if (composer.v() !is r1.e_2<*>) {
                r1.i_2.c()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            // setMeasurePolicy, setLocals and setKeyHash are bound inside the header block but
            // used again by af.t_2.g and au.a_2.b for the box, the inner row and the column, so
            // they must stay in scope for those later blocks.
            val setMeasurePolicy = x2.e_2.a_2.f_4
            g4_2.b(composer, headerRowPolicy, setMeasurePolicy)
            val setLocals = x2.e_2.a_2.e_4
            g4_2.b(composer, headerLocals, setLocals)
            val setKeyHash = x2.e_2.a_2.i
            if (composer.t() || composer.E() != headerKeyHash) {
                au.a_2.b(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            af.a0_2.d(0, headerRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // colorSchemeLocal is read through composer.y and cast to n0_2 for each of the three
            // headings, so all their text colors come from n0_2.i().
            val colorSchemeLocal = androidx.compose.material3.o0_2.a_5
            val titleColor = (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).i()
            val titleSize = com.google.android.gms.internal.cast.y0_2.g(18)
            // headingWeight and fontFamily are shared by the title, the "Why choose us ?" label
            // and the Services heading.
            val headingWeight = j3.b0_2.f
            val fontFamily = iy.b_2.a
            jb_2.b("Dog Grooming Services", null, titleColor, titleSize, null, headingWeight, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130962)
            // This run of composer.L(), f(), L(), L() follows the header row, and the same run
            // follows the services column. The box with its inner row is followed by two such runs
            // back to back, so adding or removing a nested container means adding or removing a
            // matching run.
            composer.L()
            composer.f()
            composer.L()
            composer.L()
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, spacing12), composer, 6)

            // "Why choose us" box
            val whyChooseUsRowModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.f_2.f(modifier, 1.0f), spacing12, 0.0f, 2)
            val whyChooseUsBackground = iy.a_2.J
            val spacing8 = 8f
            // Both g1.g.a calls take spacing8, so the shape given to c_2.b with the background
            // color and the one given to f2.h_2.a stay equal.
            val whyChooseUsShapeModifier = f2.h_2.a(
                androidx.compose.foundation.c_2.b(whyChooseUsRowModifier, whyChooseUsBackground, g1.g.a(spacing8)),
                g1.g.a(spacing8))
            // WhyChooseUsClick goes on the box's own modifier; the stamp and the label inside add
            // no click handler of their own.
            val whyChooseUsModifier = androidx.compose.foundation.f_2.c(whyChooseUsShapeModifier, false,
                WhyChooseUsClick(activity), 7)
            composer.D(733328855)
            val boxPolicy = z0.j_2.c(d2.a_2.a_3.a, false, composer)
            composer.D(-1323940314)
            val boxKeyHash = r1.i_2.a(composer)
            val boxLocals = composer.d()
            val boxContent = v2.b0_2.b(whyChooseUsModifier)
            if (composer.v() !is r1.e_2<*>) {
                r1.i_2.c()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            // af.t_2.g receives the box's policy and locals with the shared setters and returns a
            // Boolean. au.a_2.b runs when that is true or when composer.E() differs from
            // boxKeyHash; the inner row and the column repeat this pattern.
            if (af.t_2.g(composer, "composer", composer, boxPolicy, setMeasurePolicy, composer, boxLocals, setLocals)
                || composer.E() != boxKeyHash) {
                au.a_2.b(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            af.a0_2.d(0, boxContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            val centerVertically = d2.a_2.a_3.k
            val spacing18 = 18f
            // spacing18 is passed here and again for the stamp modifier, so changing it affects
            // both.
            val innerRowModifier = androidx.compose.foundation.layout.e_2.g(modifier, spacing10, spacing18)
            composer.D(693286680)
            val innerRowPolicy = c2_2.a(z0.d_2.a, centerVertically, composer)
            composer.D(-1323940314)
            val innerRowKeyHash = r1.i_2.a(composer)
            val innerRowLocals = composer.d()
            val innerRowContent = v2.b0_2.b(innerRowModifier)
            if (composer.v() !is r1.e_2<*>) {
                r1.i_2.c()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, innerRowPolicy, setMeasurePolicy, composer, innerRowLocals, setLocals)
                || composer.E() != innerRowKeyHash) {
                au.a_2.b(innerRowKeyHash, composer, innerRowKeyHash, setKeyHash)
            }
            af.a0_2.d(0, innerRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            val stampModifier = androidx.compose.foundation.layout.f_2.p(
                androidx.compose.foundation.layout.e_2.h(modifier, spacing8, 0.0f, 2), spacing18)
            v0.q0.a(b3.b_2.a(R.drawable.torvavik_stamp, composer), "S icon", stampModifier, null, null, 0.0f, null,
                composer, 440, 120)
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, spacing8), composer, 6)
            jb_2.b("Why choose us ?", null, (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).i(),
                com.google.android.gms.internal.cast.y0_2.g(16), null, headingWeight, fontFamily, 0L, p3.i_2.d, null,
                0L, 0, false, 0, 0, null, null, composer, 102435846, 0, 130706)
            composer.L()
            composer.f()
            composer.L()
            composer.L()
            composer.L()
            composer.f()
            composer.L()
            composer.L()
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, spacing10), composer, 6)

            // Trust badges
            val trustBadgesModifier = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.f_2.c(modifier, false, TrustBadgesClick(activity), 7), 4.166667f)
            // The badges block opens no container, so no run of composer.L() and f() follows it,
            // unlike the header and the box.
            v0.q0.a(b3.b_2.a(R.drawable.ic_grooming_trust_badges, composer), "Grooming Trust badges",
                trustBadgesModifier, null, v2.f_2.a_2.f, 0.0f, null, composer, 24632, 104)
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, spacing12), composer, 6)
            jb_2.b("Services", androidx.compose.foundation.layout.e_2.h(modifier, spacing12, 0.0f, 2),
                (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).i(),
                com.google.android.gms.internal.cast.y0_2.g(20), null, headingWeight, fontFamily, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1772598, 0, 130960)
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, 6f), composer, 6)

            // Services grid
            val servicesModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.f_2.e(modifier), spacing12, 0.0f, 2)
            composer.D(-483455358)
            val columnPolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.m, composer)
            composer.D(-1323940314)
            val columnKeyHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            val columnContent = v2.b0_2.b(servicesModifier)
            if (composer.v() !is r1.e_2<*>) {
                r1.i_2.c()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, columnPolicy, setMeasurePolicy, composer, columnLocals, setLocals)
                || composer.E() != columnKeyHash) {
                au.a_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            af.a0_2.d(0, columnContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // servicesRef.element is read on each invoke, not when the class is built, so a new
            // v_2 assigned to the ref is what the next invoke passes to qx.k_2.a.
            val services = servicesRef.element
            // A fresh GroomingServiceItem is built on each invoke and wrapped by y1.b_2.b. Its
            // Function4 shape of model, index, composer and flags is what qx.k_2.a is given for
            // the items in services.
            qx.k_2.a(services, 0,
                y1.b_2.b(composer, 1913290182, GroomingServiceItem(activity, scope, navigator, isLoadingState)),
                composer, 384, 2)
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, 20f), composer, 6)
            composer.L()
            composer.f()
            composer.L()
            composer.L()
        } else {
            // Reached only when the check above fails; none of the blocks above are emitted on
            // this pass.
            composer.k()
        }
    }
}
