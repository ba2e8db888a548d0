/*
 * Always reports two pages, matching indices 0 and 1 in PagerPageContent.
 */
package com.torvavik.screens.shop

private object PageCountProvider : Function0<Int> {
    override fun invoke(): Int = 2
}
