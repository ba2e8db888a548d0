/*
 * Handles the upload response for a batch of reports. Only when there is no error and the JSON
 * reports success is each report's id passed to ReportSender.send.
 */
package app.report

import api.ApiRequest
import api.ApiResponse
import common.ReportSender
import org.json.JSONException

class ReportUploadCallback(val validReports: ArrayList<ReportItem>) : ApiRequest.ResponseListener {
    override fun onResponse(response: ApiResponse) {
        val reports = validReports
        try {
            val err = response.error
            val json = if (err == null) response.json else null
            if (json != null && json.getBoolean("success")) {
                val it = reports.iterator()
                while (it.hasNext()) {
                    val reportItem = it.next()
                    ReportSender.send(reportItem.id)
                }
            }
        } catch (e2: JSONException) {
            // ignore
        }
    }
}
