/*
 * Callback through which a selected health record is passed to its implementer.
 */
package callbacks2

import com.torvavik.model.health.HealthRecordModel

interface HealthRecordListener {
    fun onHealthRecordSelected(record: HealthRecordModel)
}
