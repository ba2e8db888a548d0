/*
 * A one-argument function that returns null for any input.
 */
package app.shop.ui

object NullResultLambda4 : Function1<Any?, Any?> {
            override fun invoke(it: Any?) = null
        }
