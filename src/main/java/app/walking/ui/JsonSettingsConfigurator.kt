/*
 * Json builder setup so that decoding skips keys the target class lacks.
 */
package app.walking.ui

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsConfigurator : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) { builder.ignoreUnknownKeys = true }
}
