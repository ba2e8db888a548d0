package clicklisteners

import android.view.View
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.torvavik.screens.medical.HealthRecordsActivity
import com.uxcam.UXCam

/**
 * The upload button of the health records screen (kind 6, the only kind): opens the picker for
 * one picture; the screen's onActivityResult uploads it as a new record.
 */
class AddClickListener(private val activity: HealthRecordsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pendingRequestCodes.add(REQUEST_CODE)
        UXCam.applyOcclusion(activity.occlusionCallback)
        val options = Options.init().apply {
            setRequestCode(REQUEST_CODE)
            setCount(1)
            setFrontfacing(false)
            setMode(Options.Mode.Picture)
        }
        Pix.start(activity, options)
    }

    companion object {
        const val REQUEST_CODE = 902
    }
}
