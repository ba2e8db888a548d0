/*
 * Sets field c of the given d to true and does nothing else.
 */
package app.chat.ui

import h20.d

internal object JsonConfigLambda : Function1<d, Unit> {
    override operator fun invoke(json: d) {
        json.c = true
    }
}
