/*
 * Fills the scope in two steps: it passes pagingItems.c() and a LearnHistoryItemCard content
 * lambda to b1.r0_2.g, then adds LearnScreenLambdas.gridFooter through b1.r0_2.h.
 */
package com.torvavik.screens.learn

class LearnGridBuilder(
    private val pagingItems: s5.a_2<LearnCoursesModel>,
    private val history: LearnHistory,
) : (b1.r0_2) -> Unit {
    override fun invoke(scope: b1.r0_2) {
        val pagingItems = this.pagingItems
        b1.r0_2.g(scope, pagingItems.c(), y1.b_2.c(-989835523, LearnHistoryItemCard(pagingItems, history), true))

        b1.r0_2.h(scope, null, LearnScreenLambdas.gridFooter, 7)
    }

}
