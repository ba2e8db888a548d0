/*
 * Applies a loaded list of health records to the activity: stores it, rebuilds the list adapter,
 * and either shows the first record's image or clears the image.
 */
package app.medical

import com.app.sploot.R
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.model.health.HealthRecordModel

class RecordsLoadedHandler(private val activity: HealthRecordsActivity) : (List<HealthRecordModel>) -> Unit {
    @Suppress("CheckResult")
    override fun invoke(records: List<HealthRecordModel>) {
        activity.records = records
        val binding = activity.binding
        binding.recyclerView.adapter =
            HealthRecordsAdapter(records, activity.recordClickListener, activity.glide)

        // The first record becomes the selection, so an empty list must reset selectedRecord to
        // null and drop the old image.
        if (activity.records.isNotEmpty()) {
            activity.selectedRecord = activity.records.first()
            activity.glide.load(activity.records.first().fileUrl)
                .placeholder(R.drawable.image_loader)
                .into(binding.emptyImage)
        } else {
            activity.selectedRecord = null
            binding.emptyImage.setImageDrawable(null)
        }
    }
}
