/*
 * Renders one shop product per index: items[index] supplies the title, variants and HTML body,
 * which fill a row holding a details column and a "Buy Now" box. The row gets a
 * ProductClickHandler and the box a BuyNowClickHandler, both built from the activity and the
 * product. The coin reward reads the percentage held in coinsPercentageRef at composition time.
 * Whether x3_2.a is called at the end depends on comparing the product with the list in listState.
 * Layouts nest as row, column, badge row and price row, then the button box, and each layout block
 * repeats the same sequence of composer calls.
 */
package app.shop.services

import a10.g0_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.jb_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.x3_2
import com.google.android.gms.internal.cast.q0
import com.google.android.gms.internal.cast.y0_2
import com.torvavik.screens.shop.landing_page.BuyNowClickHandler
import com.torvavik.screens.shop.landing_page.ProductClickHandler
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity
import com.torvavik.screens.shop.model.CoinsPercentage
import kotlin.jvm.internal.h0_2
import r1.c4_2
import r1.g4_2
import shopdata.ProductVariant
import shopdata.ShopProduct
import shoptheme.AppColors
import app.design.fonts.AppFonts
import shopwidgets.Dividers
import layout.measure.c2_2
import layout.measure.f2_2
import layout.measure.i2_2

/**
 * Lazy-list item content for one shop product: a details column on the left
 * and a "Buy Now" button on the right, followed by a divider unless it is the last item.
 */
class ShopItemContent(
    val items: List<ShopProduct>,
    val activity: WalkingServicesActivity,
    val coinsPercentageRef: h0_2<*>,
    val listState: c4_2<*>
) :
    kotlin.jvm.internal.s_2<Any?>(4),
    n10.r_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Called once per list slot with the item scope, the index, the composer and the changed
     * flags; it always returns g0_2.a, and all output goes through the composer.
     */
    override fun H0(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val itemScope = scopeArg as a1.c_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as r1.l_2
        val changed = (changedArg as Number).toInt()
        // Recomposition is skipped when neither the scope nor the index changed
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.m(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits for the index that are already set in changed are kept; only when they are all zero
        // does composer.q(index) choose between 32 and 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.q(index)) 32 else 16)
        }
        // Example: with changed = 0 and both composer.m and composer.q false, dirty is 2, then 2
        // or 16 = 18; 18 and 0x2db is 18, not 146, so the content below is emitted.
        if ((dirty and 0x2db) == 146 && composer.c()) {
            composer.k()
        } else {
            // items[index] throws IndexOutOfBoundsException when index is outside items, so
            // callers may only pass indices within items.
            val item = items[index]
            val title = item.title
            val isBasic = title != null && kotlin.text.x_2.u(title, "basic", true)
            if (!isBasic && title != null) {
                kotlin.text.x_2.u(title, "premium", true)
            }

            val modifier = androidx.compose.ui.e_2.a_2.c
            val fullWidth = androidx.compose.foundation.layout.f_2.f(modifier, 1.0f)
            // A new ProductClickHandler is created on each composition from the activity and this
            // item; rowModifier, derived from it, is used for the outer row that holds both the
            // details column and the Buy Now box.
            val onClick = ProductClickHandler(activity, item)
            val clickable = androidx.compose.foundation.f_2.c(fullWidth, false, onClick, 7)
            val cardInset = 12f
            val wideInset = 20f
            val rowModifier = androidx.compose.foundation.layout.e_2.g(clickable, cardInset, wideInset)
            val verticalAlignment = d2.a_2.a_3.k
            composer.D(693286680)
            val startArrangement = z0.d_2.a
            val rowMeasurePolicy = c2_2.a(startArrangement, verticalAlignment, composer)
            composer.D(-1323940314)
            val rowKeyHash = r1.i_2.a(composer)
            val rowLocals = composer.d()
            val nodeFactory = x2.e_2.a_2.b_5
            val rowContent = v2.b0_2.b(rowModifier)
            // Each layout block stops with a NullPointerException, after r1.i_2.c(), unless
            // composer.v() is an r1.e_2; the same guard is repeated before every node below.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            // When composer.t() is true, nodeFactory goes to composer.b, otherwise composer.e is
            // called; the key hash check below also passes whenever composer.t() is true.
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            val setMeasurePolicy = x2.e_2.a_2.f_4
            g4_2.b(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = x2.e_2.a_2.e_4
            g4_2.b(composer, rowLocals, setLocals)
            val setKeyHash = x2.e_2.a_2.i
            // au.a_2.b runs when composer.t() is true or when composer.E() differs from the hash
            // taken from r1.i_2.a earlier in this block.
            if (composer.t() || composer.E() != rowKeyHash) {
                au.a_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            af.a0_2.d(0, rowContent, j1_2.e(composer, "composer", composer), composer, 2058660585)

            val rowScope = f2_2.a
            // rowScope.a receives 1.9f and true here, and 1.1f and true for the Buy Now box
            // further down.
            val detailsModifier = rowScope.a(modifier, 1.9f, true)
            composer.D(-483455358)
            val columnMeasurePolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.m, composer)
            composer.D(-1323940314)
            val columnKeyHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            val columnContent = v2.b0_2.b(detailsModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            // af.t_2.g takes the measure policy and locals together with their setters; when it
            // returns true, or composer.E() has changed, au.a_2.b runs, matching the separate
            // g4_2.b calls and check used for the outer row.
            if (af.t_2.g(composer, "composer", composer, columnMeasurePolicy, setMeasurePolicy, composer, columnLocals, setLocals) ||
                composer.E() != columnKeyHash
            ) {
                au.a_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            af.a0_2.d(0, columnContent, j1_2.e(composer, "composer", composer), composer, 2058660585)

            // Four colors are used, and the first and last entries hold the same value; they pass
            // through b10.u_2.g and i2.s_2.a_2.a together with g1.g.a(6).
            val gradientColors = arrayOf(
                i2.z_2(androidx.compose.ui.graphics.Color(4293368631L)),
                i2.z_2(androidx.compose.ui.graphics.Color(4294497655L)),
                i2.z_2(androidx.compose.ui.graphics.Color(4294824052L)),
                i2.z_2(androidx.compose.ui.graphics.Color(4293368631L))
            )
            val badgeModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.f_2.x(
                    androidx.compose.foundation.c_2.a(
                        modifier,
                        i2.s_2.a_2.a(b10.u_2.g(*gradientColors)),
                        g1.g.a(6),
                        4
                    )
                ),
                0.0f,
                2f,
                1
            )
            // c_2.b receives the same startArrangement and verticalAlignment as the outer row,
            // plus the keys 693286680 and -1323940314, which the outer row passes to composer.D
            // separately.
            val badgeMeasurePolicy =
                com.facebook.soloader.c_2.b(composer, 693286680, startArrangement, verticalAlignment, composer, -1323940314)
            val badgeKeyHash = r1.i_2.a(composer)
            val badgeLocals = composer.d()
            val badgeContent = v2.b0_2.b(badgeModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, badgeMeasurePolicy, setMeasurePolicy, composer, badgeLocals, setLocals) ||
                composer.E() != badgeKeyHash
            ) {
                au.a_2.b(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            af.a0_2.d(0, badgeContent, j1_2.e(composer, "composer", composer), composer, 2058660585)

            // Example: variants priced 300, 500 and none compare as 300.0, 500.0 and 0.0, so the
            // 500 variant is picked; with shopEarnPercentage 5, q0.b gets 500 × 0.05 = 25.0, and
            // with no CoinsPercentage it gets 500 × 0.02 = 10.0. coins stays null when variants is
            // null or empty, or when the picked variant has no price.
            val variants = item.variants
            // Coins earned on the most expensive variant
            val coins: Int? = variants
                ?.maxByOrNull { variant -> variant.price?.toDouble() ?: 0.0 }
                ?.price
                ?.let { price ->
                    val coinsPercentage = coinsPercentageRef.a as CoinsPercentage?
                    q0.b(price.toDouble() * (if (coinsPercentage != null) coinsPercentage.shopEarnPercentage * 0.01 else 0.02))
                }
            // earnText has two segments, "Earn upto " in labelStyle and the coin count in
            // coinsStyle, each appended between builder.g and builder.e; the finally blocks make
            // builder.e run even if builder.c throws.
            val builder = e3.b_2.a_2()
            val labelStyle = builder.g(
                e3.w_2(
                    i2.z_2.g_3,
                    y0_2.g(11),
                    j3.b0_2.k,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    65528
                )
            )
            try {
                builder.c("Earn upto ")
            } finally {
                builder.e(labelStyle)
            }
            val coinsStyle = builder.g(
                e3.w_2(
                    androidx.compose.ui.graphics.Color(4287447057L),
                    y0_2.g(11),
                    j3.b0_2.n,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    65528
                )
            )
            try {
                builder.c("$coins coins")
            } finally {
                builder.e(coinsStyle)
            }
            val earnText = builder.h()
            val fontFamily = AppFonts.fontFamily
            val smallInset = 4f
            jb_2.c(
                earnText,
                androidx.compose.foundation.layout.e_2.j(modifier, smallInset, 0.0f, 0.0f, 0.0f, 14),
                0L,
                0L,
                null,
                null,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                1572912,
                0,
                262076
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, 3f), composer, 6)
            // The ic_torvavik_coin drawable comes after the 3f spacing and has an empty content
            // description.
            d7.o_2.a(
                com.app.torvavik.R.drawable.ic_torvavik_coin,
                "",
                androidx.compose.foundation.layout.f_2.p(
                    androidx.compose.foundation.layout.e_2.h(modifier, smallInset, 0.0f, 2),
                    15f
                ),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                composer,
                432,
                1016
            )
            // c0.p_2.b is called here after the coin icon and again after the price text, each
            // time after the last child of a row has been emitted.
            c0.p_2.b(composer)

            val mediumInset = 8f
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, mediumInset), composer, 6)
            val titleText = title.toString()
            val localColorScheme = o0_2.a_5
            val titleColor = (composer.y(localColorScheme) as n0_2).i()
            val titleSize = y0_2.g(16)
            val textWeight = j3.b0_2.f
            jb_2.b(
                titleText,
                null,
                titleColor,
                titleSize,
                null,
                textWeight,
                fontFamily,
                0L,
                null,
                null,
                y0_2.f(17.5),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772544,
                6,
                129938
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, 5f), composer, 6)

            // The price row uses d2.a_2.a_3.j in place of the outer row's verticalAlignment and
            // takes the plain modifier; innerNodeFactory and the inner setters come from the same
            // x2.e_2.a_2 fields as the outer ones.
            composer.D(693286680)
            val priceRowMeasurePolicy = c2_2.a(z0.d_2.a, d2.a_2.a_3.j, composer)
            composer.D(-1323940314)
            val priceRowKeyHash = r1.i_2.a(composer)
            val priceRowLocals = composer.d()
            val innerNodeFactory = x2.e_2.a_2.b_5
            val priceRowContent = v2.b0_2.b(modifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(innerNodeFactory)
            } else {
                composer.e()
            }
            val innerSetMeasurePolicy = x2.e_2.a_2.f_4
            g4_2.b(composer, priceRowMeasurePolicy, innerSetMeasurePolicy)
            val innerSetLocals = x2.e_2.a_2.e_4
            g4_2.b(composer, priceRowLocals, innerSetLocals)
            val innerSetKeyHash = x2.e_2.a_2.i
            if (composer.t() || composer.E() != priceRowKeyHash) {
                au.a_2.b(priceRowKeyHash, composer, priceRowKeyHash, innerSetKeyHash)
            }
            af.s_2.g(0, priceRowContent, j1_2.e(composer, "composer", composer), composer, 2058660585, -441238291)
            // Example: with two or more variants the row reads "Starts at " followed by the price;
            // with one variant, an empty list or null variants, only the price appears.
            if ((variants?.size ?: 0) > 1) {
                jb_2.b(
                    "Starts at ",
                    null,
                    (composer.y(localColorScheme) as n0_2).i(),
                    y0_2.g(16),
                    null,
                    j3.b0_2.d,
                    fontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1772550,
                    0,
                    130962
                )
            }
            composer.L()
            val priceBuilder = StringBuilder("\u20B9")
            // The variants and a PriceComparator go to b10.d0_2.Z; PriceComparator compares
            // numeric prices with compareValues, which ranks a null price below any number, and
            // the result of b10.d0_2.I is cast to ProductVariant.
            val cheapestPrice = variants
                ?.let { b10.d0_2.Z(it, PriceComparator<Any>()) }
                ?.let { b10.d0_2.I(it) as ProductVariant? }
                ?.price
            val shortPrice = if (cheapestPrice != null) kotlin.text.z_2.h0(3, cheapestPrice) else null
            jb_2.b(
                priceBuilder.append(shortPrice).toString(),
                null,
                (composer.y(localColorScheme) as n0_2).i(),
                y0_2.g(16),
                null,
                textWeight,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772544,
                0,
                130962
            )
            c0.p_2.b(composer)

            val largeSpacing = 10f
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, largeSpacing), composer, 6)
            // The divider's e_2.j call receives wideInset, the same 20f that the outer row
            // receives.
            Dividers.divider(
                0.0f,
                6,
                6,
                0L,
                composer,
                androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, wideInset, 0.0f, 11)
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, largeSpacing), composer, 6)
            val descriptionModifier = androidx.compose.foundation.layout.e_2.h(modifier, mediumInset, 0.0f, 2)
            val bodyHtml = item.bodyHtml
            // HTML tags are stripped from the body before it is shown
            val description = if (bodyHtml != null) {
                // Regex("<.*?>") is non-greedy, so each tag is removed on its own and the text
                // between tags stays: "<p>Walk <b>daily</b></p>" becomes "Walk daily" before
                // x_2.d0 and toString are applied.
                kotlin.text.x_2.d0(Regex("<.*?>").replace(bodyHtml, "")).toString()
            } else {
                ""
            }
            jb_2.b(
                description,
                descriptionModifier,
                (composer.y(localColorScheme) as n0_2).q(),
                y0_2.g(14),
                null,
                textWeight,
                fontFamily,
                0L,
                null,
                null,
                y0_2.g(17),
                2,
                false,
                3,
                0,
                null,
                null,
                composer,
                1772592,
                3126,
                119696
            )
            i2_2.a(androidx.compose.foundation.layout.f_2.p(modifier, mediumInset), composer, 6)
            // "View Details" is plain text in AppColors.linkColor with p3.i_2.d, and no click
            // handler is attached to this text itself.
            jb_2.b(
                "View Details",
                null,
                AppColors.linkColor,
                y0_2.g(14),
                null,
                textWeight,
                fontFamily,
                0L,
                p3.i_2.d,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                102436230,
                0,
                130706
            )
            // The details column's last child precedes these calls; the Buy Now box built next
            // uses the same rowScope and its own modifier chain.
            composer.L()
            composer.f()
            composer.L()
            composer.L()

            // The chain starts from rowScope.a with 1.1f; f2.h_2.a and c_2.b both get
            // g1.g.a(cardInset), c_2.b also gets AppColors.buttonBackground, e_2.g gets
            // mediumInset twice, and f_2.c gets a new BuyNowClickHandler for this item.
            val buyButtonModifier = androidx.compose.foundation.f_2.c(
                androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.foundation.c_2.b(
                        f2.h_2.a(rowScope.a(modifier, 1.1f, true), g1.g.a(cardInset)),
                        AppColors.buttonBackground,
                        g1.g.a(cardInset)
                    ),
                    mediumInset,
                    mediumInset
                ),
                false,
                BuyNowClickHandler(activity, item),
                7
            )
            // af.g0_2.c receives d2.a_2.a_3.e and false, and the box's nodes reuse the inner node
            // factory and setters.
            val buttonMeasurePolicy = af.g0_2.c(composer, 733328855, d2.a_2.a_3.e, false, composer, -1323940314)
            val buttonKeyHash = r1.i_2.a(composer)
            val buttonLocals = composer.d()
            val buttonContent = v2.b0_2.b(buyButtonModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(innerNodeFactory)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, buttonMeasurePolicy, innerSetMeasurePolicy, composer, buttonLocals, innerSetLocals) ||
                composer.E() != buttonKeyHash
            ) {
                au.a_2.b(buttonKeyHash, composer, buttonKeyHash, innerSetKeyHash)
            }
            // buttonTextSize is whatever unnamed.f_2.b returns once it has the box content and 14.
            val buttonTextSize = unnamed.f_2.b(0, buttonContent, j1_2.e(composer, "composer", composer), composer, 2058660585, 14)
            jb_2.b(
                "Buy Now",
                null,
                (composer.y(localColorScheme) as n0_2).s(),
                buttonTextSize,
                null,
                textWeight,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772550,
                0,
                130962
            )
            // listState.value is cast to List<*>, so a value of any other type throws
            // ClassCastException; the item is compared by equals with b10.d0_2.N of that list, and
            // x3_2.a runs only when they differ.
            af.r_2.k(composer)
            // No divider after the last product
            if (item != b10.d0_2.N(listState.value as List<*>)) {
                x3_2.a(0.0f, 0, 7, 0L, composer, null)
            }
        }
        return g0_2.a
    }
}
