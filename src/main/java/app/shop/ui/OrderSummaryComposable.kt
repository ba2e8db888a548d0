/*
 * Renders an order's price breakdown as one column: a payment-method line, then order total,
 * discount, an optional coins row, delivery, a divider and the total paid. The text comes from
 * order plus the subtotal and discount values passed in, and historyDetails is used only to build
 * the coin badge's OrderCoinsClickAction. invoke emits every block through the same composer in a
 * fixed sequence. The nodeFactory, setMeasurePolicy, setLocals and setKeyHash read for the outer
 * column are reused by every nested row, column and box. Each block repeats one call pattern
 * before its content and a group of calls after it, so these calls must keep their order.
 */
package app.shop.ui

import com.torvavik.screens.shop.OrderHistoryDetails
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import orders.OrderDetail
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * Holds the order and two precomputed amounts and is invoked with a composer and a changed flag;
 * the Lambda arity 2 matches the two invoke parameters.
 */
class OrderSummaryComposable constructor(
    val order: OrderDetail,
    val subtotal: kotlin.jvm.internal.d0_2,
    val discount: kotlin.jvm.internal.d0_2,
    val historyDetails: OrderHistoryDetails
) : Lambda<Unit>(2), (r1.l_2, Int) -> Unit {
    override fun invoke(composer: r1.l_2, changed: Int) {
        // When changed and 11 equals 2 and composer.c() is true, only composer.k() runs and
        // nothing is drawn; otherwise the whole summary is emitted. Example: changed 6 gives 6 and
        // 11 = 2, so the skip depends on composer.c(); changed 3 gives 3, so it always draws.
        if ((changed and 11) == 2 && composer.c()) {
            composer.k()
        } else {
            val traceStateStart = r1.h0_2.a_5
            // Outer column
            composer.D(-483455358)
            // baseModifier is the starting point for every element below; each row and text
            // derives its own modifier from it, not from a sibling's modifier.
            val baseModifier = androidx.compose.ui.e_2.a_2.c
            val columnArrangement = z0.d_2.c
            val columnAlignment = d2.a_2.a_3.m
            // columnArrangement and columnAlignment are reused later for the nested coins column,
            // so changing them here changes both.
            val columnPolicy = z0.q_2.a(columnArrangement, columnAlignment, composer)
            composer.D(-1323940314)
            val columnKeyHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            // nodeFactory, together with setMeasurePolicy, setLocals and setKeyHash read below, is
            // captured once here and passed to every later block, including the conditional coins
            // blocks.
            val nodeFactory = x2.e_2.a_2.b_5
            val columnContent = v2.b0_2.b(baseModifier)
            // If composer.v() is not an r1.e_2, r1.i_2.c() runs and a NullPointerException is
            // thrown, so nothing after this point is emitted; the same guard comes before each
            // block.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            // composer.t() picks between composer.b(nodeFactory) and composer.e(); every block
            // below makes the same choice.
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            val setMeasurePolicy = x2.e_2.a_2.f_4
            r1.g4_2.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x2.e_2.a_2.e_4
            r1.g4_2.b(composer, columnLocals, setLocals)
            val setKeyHash = x2.e_2.a_2.i
            // au.a_2.b runs only when composer.t() is true or composer.E() differs from
            // columnKeyHash. Later blocks fold the policy and locals steps into af.t_2.g, whose
            // result joins the same condition.
            if (composer.t() || composer.E() != columnKeyHash) {
                au.a_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val columnUpdater = androidx.compose.material3.j1_2.e(composer, "composer", composer)
            af.a0_2.d(0, columnContent, columnUpdater, composer, 2058660585)

            // Payment method line
            val payment = order.payment
            var paymobile = ""
            // Checks run in the order card, upi, net, so the first x_2.u test that passes decides
            // the text, and the == true comparison treats a null method as no match. Card example:
            // network N and lastDigits 1234 give "N card ending in 1234"; a null or empty network
            // gives " card ending in 1234" with a leading space. A upi match with no upiId gives
            // "Paid using UPI: ". A net match with bankName B gives "<method>: B". Otherwise the
            // method itself is shown, or an empty string when payment or method is null.
            if (payment != null && payment.method?.let { kotlin.text.x_2.u(it, "card", true) } == true) {
                paymobile =
                    (payment.card?.network?.takeIf { it.isNotEmpty() } ?: "") + " card ending in " + (payment.card?.lastDigits ?: "")
            } else if (payment != null && payment.method?.let { kotlin.text.x_2.u(it, "upi", true) } == true) {
                paymobile =
                    "Paid using UPI: " + (payment.upiId?.takeIf { it.isNotEmpty() } ?: "")
            } else if (payment != null && payment.method?.let { kotlin.text.x_2.u(it, "net", true) } == true) {
                paymobile =
                    "${payment.method}: ${payment.bankName?.takeIf { it.isNotEmpty() } ?: ""}"
            } else {
                paymobile = payment?.method ?: ""
            }
            // smallPadding and sidePadding feed the modifiers of most texts below; emphasisWeight
            // is reused for the coin count style.
            val smallPadding = 10f
            val sidePadding = 15f
            val fontFamily = AppFonts.main
            val emphasisWeight = j3.b0_2.n
            // The payment text sits directly in the outer column before any row, uses
            // emphasisWeight, and passes 0L where the row texts pass textColor or accentColor.
            k1.ba_2.b(
                paymobile,
                androidx.compose.foundation.layout.e_2.j(baseModifier, sidePadding, smallPadding, sidePadding, 0f, 8),
                0L, com.google.android.gms.internal.cast.y0_2.g(15), null, emphasisWeight, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130964
            )

            // Order total row
            composer.D(693286680)
            // rowArrangement and rowAlignment are shared by the total, discount, coins, delivery
            // and total paid rows.
            val rowArrangement = z0.d_2.a
            val rowAlignment = d2.a_2.a_3.j
            val totalRowPolicy = z0.c2_2.a(rowArrangement, rowAlignment, composer)
            composer.D(-1323940314)
            val totalRowKeyHash = r1.i_2.a(composer)
            val totalRowLocals = composer.d()
            val totalRowContent = v2.b0_2.b(baseModifier)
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
            if (af.t_2.g(composer, "composer", composer, totalRowPolicy, setMeasurePolicy, composer, totalRowLocals, setLocals)
                || composer.E() != totalRowKeyHash
            ) {
                au.a_2.b(totalRowKeyHash, composer, totalRowKeyHash, setKeyHash)
            }
            af.a0_2.d(0, totalRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // rowScope.a(baseModifier, 1.0f, true) is applied to each row's left-hand label but
            // never to its amount text, so in every row the label and the amount get differently
            // built modifiers.
            val rowScope = z0.f2_2.a
            val totalGap = 7f
            val textColor = AppColors.text
            k1.ba_2.b(
                "Order Total",
                androidx.compose.foundation.layout.e_2.j(rowScope.a(baseModifier, 1.0f, true), sidePadding, totalGap, 0f, 0f, 12),
                textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, p3.h_2(5),
                0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130480
            )
            // subtotal.a is concatenated as is after "₹ ", so any formatting of the amount comes
            // from the value passed in.
            k1.ba_2.b(
                "₹ " + subtotal.a,
                androidx.compose.foundation.layout.e_2.j(baseModifier, sidePadding, totalGap, sidePadding, 0f, 8),
                textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130992
            )
            // The row's texts are followed by these four calls in the order L, f, L, L; the
            // discount and delivery rows end the same way, and the coins block repeats the group
            // once per nested block.
            composer.L()
            composer.f()
            composer.L()
            composer.L()

            // Discount row
            composer.D(693286680)
            val discountRowPolicy = z0.c2_2.a(rowArrangement, rowAlignment, composer)
            composer.D(-1323940314)
            val discountRowKeyHash = r1.i_2.a(composer)
            val discountRowLocals = composer.d()
            val discountRowContent = v2.b0_2.b(baseModifier)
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
            if (af.t_2.g(composer, "composer", composer, discountRowPolicy, setMeasurePolicy, composer, discountRowLocals, setLocals)
                || composer.E() != discountRowKeyHash
            ) {
                au.a_2.b(discountRowKeyHash, composer, discountRowKeyHash, setKeyHash)
            }
            // Unlike the other rows, this one calls c0 on discountRowContent and then passes
            // 2058660585 to composer.D itself, instead of going through af.a0_2.d with that
            // constant.
            discountRowContent.c0(androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 0)
            composer.D(2058660585)
            val coupon = order.coupon
            // When Intrinsics.a(coupon?.discount) is false, the label gets the coupon code in
            // brackets, e.g. code SAVE10 gives "Discount (SAVE10)"; otherwise it is "Discount "
            // with a trailing space. If coupon is null while the bracket branch is taken, the text
            // reads "Discount (null)".
            val discountText = "Discount " + if (!Intrinsics.a(coupon?.discount)) "(" + coupon?.code + ")" else ""
            val discountGap = 3f
            val accentColor = AppColors.accent
            k1.ba_2.b(
                discountText,
                androidx.compose.foundation.layout.e_2.j(rowScope.a(baseModifier, 1.0f, true), sidePadding, discountGap, 0f, 0f, 12),
                accentColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, p3.h_2(5),
                0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130480
            )
            // The amount is emitted whatever the coupon check gives; only the label changes.
            k1.ba_2.b(
                "-₹ " + discount.a,
                androidx.compose.foundation.layout.e_2.j(baseModifier, sidePadding, discountGap, sidePadding, 0f, 8),
                accentColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130992
            )
            composer.L()
            composer.f()
            composer.L()
            composer.L()

            // Coins row, shown only when coins were redeemed
            composer.D(844491998)
            // A null coinsRedeemed counts as false and hides the whole coins block.
            if (order.coinsRedeemed == true) {
                // com.facebook.soloader.c_2.b takes the two constants that the plain rows pass to
                // separate composer.D calls, along with the row arrangement and alignment.
                val coinsRowPolicy = com.facebook.soloader.c_2.b(composer, 693286680, rowArrangement, rowAlignment, composer, -1323940314)
                val coinsRowKeyHash = r1.i_2.a(composer)
                val coinsRowLocals = composer.d()
                val coinsRowContent = v2.b0_2.b(baseModifier)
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
                if (af.t_2.g(composer, "composer", composer, coinsRowPolicy, setMeasurePolicy, composer, coinsRowLocals, setLocals)
                    || composer.E() != coinsRowKeyHash
                ) {
                    au.a_2.b(coinsRowKeyHash, composer, coinsRowKeyHash, setKeyHash)
                }
                af.a0_2.d(0, coinsRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)

                val coinsColumnModifier = androidx.compose.foundation.layout.e_2.j(
                    rowScope.a(baseModifier, 1.0f, true), sidePadding, 0f, 0f, 0f, 14
                )
                val coinsColumnPolicy = af.g.e(composer, -483455358, columnArrangement, columnAlignment, composer, -1323940314)
                val coinsColumnKeyHash = r1.i_2.a(composer)
                val coinsColumnLocals = composer.d()
                val coinsColumnContent = v2.b0_2.b(coinsColumnModifier)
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
                if (af.t_2.g(composer, "composer", composer, coinsColumnPolicy, setMeasurePolicy, composer, coinsColumnLocals, setLocals)
                    || composer.E() != coinsColumnKeyHash
                ) {
                    au.a_2.b(coinsColumnKeyHash, composer, coinsColumnKeyHash, setKeyHash)
                }
                af.a0_2.d(0, coinsColumnContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)

                // The usage row is the only row that uses d2.a_2.a_3.k as its alignment instead of
                // rowAlignment.
                val usageRowPolicy = com.facebook.soloader.c_2.b(composer, 693286680, rowArrangement, d2.a_2.a_3.k, composer, -1323940314)
                val usageRowKeyHash = r1.i_2.a(composer)
                val usageRowLocals = composer.d()
                val usageRowContent = v2.b0_2.b(baseModifier)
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
                if (af.t_2.g(composer, "composer", composer, usageRowPolicy, setMeasurePolicy, composer, usageRowLocals, setLocals)
                    || composer.E() != usageRowKeyHash
                ) {
                    au.a_2.b(usageRowKeyHash, composer, usageRowKeyHash, setKeyHash)
                }
                af.a0_2.d(0, usageRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
                k1.ba_2.b(
                    "by using",
                    androidx.compose.foundation.layout.e_2.j(baseModifier, 0f, 0f, 5f, 0f, 11),
                    textColor, com.google.android.gms.internal.cast.y0_2.g(14), null, null, fontFamily, 0L, null, p3.h_2(5),
                    0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130480
                )

                // Clickable coin badge
                val boxAlignment = d2.a_2.a_3.e
                // historyDetails reaches the UI only through this OrderCoinsClickAction, passed to
                // f_2.c with false and 7 as the other arguments.
                val badgeModifier = androidx.compose.foundation.f_2.c(baseModifier, false, OrderCoinsClickAction(historyDetails), 7)
                val badgePolicy = af.g0_2.c(composer, 733328855, boxAlignment, false, composer, -1323940314)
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
                if (af.t_2.g(composer, "composer", composer, badgePolicy, setMeasurePolicy, composer, badgeLocals, setLocals)
                    || composer.E() != badgeKeyHash
                ) {
                    au.a_2.b(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                af.a0_2.d(0, badgeContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.c_2.a
                val coins = order.coinsUsed
                val coinsText = coins.toString()
                val coinsFontSize = com.google.android.gms.internal.cast.y0_2.g(17)
                val coinsColor = i2.z_2.c
                // The count gets its own coinsStyle built from size 17, coinsColor and
                // emphasisWeight, instead of the per-call font arguments the other texts pass.
                val coinsStyle = e3.c0_2(coinsColor, coinsFontSize, emphasisWeight, null, fontFamily, 0L, null, 0L, 16777176)
                k1.ba_2.b(
                    coinsText,
                    androidx.compose.foundation.layout.e_2.h(
                        androidx.compose.foundation.c_2.b(
                            androidx.compose.foundation.layout.e_2.j(baseModifier, 24f, 0f, 0f, 0f, 14),
                            androidx.compose.ui.graphics.Color(268435456), g1.g.a(12)
                        ), 8f, 0f, 2
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, coinsStyle, composer, 0, 0, 65532
                )
                // The coin icon follows the count text inside the badge box; it is placed with
                // boxScope.a and d2.a_2.a_3.d and given 30f through f_2.p.
                v0.q0.a(
                    b3.b_2.a(com.app.torvavik.R.drawable.ic_torvavik_coin, composer), "Acme coin",
                    boxScope.a(androidx.compose.foundation.layout.f_2.p(baseModifier, 30f), d2.a_2.a_3.d), null, null, 0.0f, null,
                    composer, 56, 120
                )
                // Three groups of L, f, L, L follow, one for each block opened in the coins
                // section: badge box, usage row and coins column.
                composer.L()
                composer.f()
                composer.L()
                composer.L()
                composer.L()
                composer.f()
                composer.L()
                composer.L()
                composer.L()
                composer.f()
                composer.L()
                composer.L()
                // The same coinsUsed value shown in the badge is repeated here after "-₹ " without
                // any conversion, e.g. 50 coins prints "-₹ 50".
                val coinsValueText: String? = "-₹ " + coins
                val shownCoinsValue = coinsValueText ?: "-Rs 0"
                k1.ba_2.b(
                    shownCoinsValue,
                    androidx.compose.foundation.layout.e_2.j(baseModifier, sidePadding, discountGap, sidePadding, 0f, 8),
                    accentColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130992
                )
                // Only the coins block calls c0.p_2.b(composer) after its amount; the other rows
                // use the L, f, L, L group at this point.
                c0.p_2.b(composer)
            }
            composer.L()

            // Delivery row
            composer.D(693286680)
            val deliveryRowPolicy = z0.c2_2.a(rowArrangement, rowAlignment, composer)
            composer.D(-1323940314)
            val deliveryRowKeyHash = r1.i_2.a(composer)
            val deliveryRowLocals = composer.d()
            val deliveryRowContent = v2.b0_2.b(baseModifier)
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
            if (af.t_2.g(composer, "composer", composer, deliveryRowPolicy, setMeasurePolicy, composer, deliveryRowLocals, setLocals)
                || composer.E() != deliveryRowKeyHash
            ) {
                au.a_2.b(deliveryRowKeyHash, composer, deliveryRowKeyHash, setKeyHash)
            }
            af.a0_2.d(0, deliveryRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            k1.ba_2.b(
                "Delivery",
                androidx.compose.foundation.layout.e_2.j(rowScope.a(baseModifier, 1.0f, true), sidePadding, discountGap, 0f, 0f, 12),
                textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, p3.h_2(5),
                0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130480
            )
            val delivery = order.delivery
            // When Intrinsics.a returns false, the charge is shown, e.g. 40.0 gives "₹ 40.0"; if
            // delivery or charge is null inside this branch, the text is "₹ 0.0". Otherwise the
            // row reads FREE.
            if (!Intrinsics.a(delivery?.charge)) {
                // Each branch passes its own constant to composer.D and calls composer.L() before
                // leaving the branch.
                composer.D(-1673806740)
                k1.ba_2.b(
                    "₹ " + (delivery?.charge ?: 0.0),
                    androidx.compose.foundation.layout.e_2.i(baseModifier, sidePadding, discountGap, sidePadding, smallPadding),
                    textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130992
                )
                composer.L()
            } else {
                composer.D(-1673806143)
                k1.ba_2.b(
                    "FREE",
                    androidx.compose.foundation.layout.e_2.i(baseModifier, sidePadding, discountGap, sidePadding, smallPadding),
                    textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, null, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130992
                )
                composer.L()
            }
            composer.L()
            composer.f()
            composer.L()
            composer.L()

            // Divider line
            z0.i2_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.e_2.h(
                        androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.f(baseModifier, 1.0f), 1f),
                        sidePadding, 0f, 2
                    ), textColor
                ), composer, 0
            )

            // Total paid row
            val paidRowModifier = androidx.compose.foundation.layout.e_2.j(baseModifier, 0f, smallPadding, 0f, sidePadding, 5)
            // paidRowModifier adds smallPadding and sidePadding to this row, and the two constants
            // go through soloader.c_2.b as in the coins row.
            val paidRowPolicy = com.facebook.soloader.c_2.b(composer, 693286680, rowArrangement, rowAlignment, composer, -1323940314)
            val paidRowKeyHash = r1.i_2.a(composer)
            val paidRowLocals = composer.d()
            val paidRowContent = v2.b0_2.b(paidRowModifier)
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
            if (af.t_2.g(composer, "composer", composer, paidRowPolicy, setMeasurePolicy, composer, paidRowLocals, setLocals)
                || composer.E() != paidRowKeyHash
            ) {
                au.a_2.b(paidRowKeyHash, composer, paidRowKeyHash, setKeyHash)
            }
            af.a0_2.d(0, paidRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // totalWeight differs from emphasisWeight and is used only on the two total-paid
            // texts.
            val totalWeight = j3.b0_2.m
            k1.ba_2.b(
                "Total paid",
                androidx.compose.foundation.layout.e_2.j(rowScope.a(baseModifier, 1.0f, true), sidePadding, 0f, 0f, 0f, 14),
                textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, totalWeight, fontFamily, 0L, null, p3.h_2(5),
                0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130448
            )
            // order.totalPaid is shown directly, not computed from subtotal, discount, coins or
            // delivery, so the rows above need not add up to it.
            k1.ba_2.b(
                "₹ " + order.totalPaid,
                androidx.compose.foundation.layout.e_2.j(baseModifier, sidePadding, 0f, sidePadding, 0f, 10),
                textColor, com.google.android.gms.internal.cast.y0_2.g(15), null, totalWeight, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1772976, 0, 130960
            )
            // af.r_2.k(composer) follows the total-paid texts, where the other rows end with the
            // L, f, L, L group.
            af.r_2.k(composer)
            val traceStateEnd = r1.h0_2.a_5
        }
    }
}
