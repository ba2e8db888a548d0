/*
 * Abstracts where both payloads and the settings come from for callers.
 */
package app.data

import payload.PrimaryPayload
import settings.SecondaryPayload
import settings.Settings

interface DataSource {
    fun getPrimaryData(): PrimaryPayload
    fun getSecondaryData(): SecondaryPayload
    fun getSettings(): Settings
}
