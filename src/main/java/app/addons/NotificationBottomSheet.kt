/*
 * Shows a prompt that asks the user to turn on notifications. NotificationSheetFactory.newInstance
 * packs the message and the isPost flag into the arguments. onCreateView then inflates the layout,
 * checks both required views, builds the binding and reads those arguments back. onViewCreated
 * puts the message in the label and makes the button open the system settings screen for this app.
 * When isPost is set, dismissing the prompt also finishes the host activity.
 */
package app.addons

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import app.di.UserBaseFragment
import app.binding.ButtonRowBinding4
import com.app.sploot.R

class NotificationBottomSheet : UserBaseFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated may use it, but any access before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonRowBinding4
    /**
     * Fallback text, replaced in onCreateView by the "data_key" argument when one is present.
     */
    var message =
        "Never miss out on the gossip happening in your city groups by allowing us to notify you."
    var isPost: Boolean = false

    object NotificationSheetFactory {
        /**
         * The keys "data_key" and "isPost" must match the ones onCreateView reads.
         */
        fun newInstance(dataString: String, isPost: Boolean): NotificationBottomSheet {
            val fragment = NotificationBottomSheet()
            val args = Bundle()
            args.putString("data_key", dataString)
            args.putBoolean("isPost", isPost)
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getScreenName(): String = "Notification Bottomsheet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.notification_dialog, null, false)
        val button = view.findViewById<AppCompatButton>(R.id.askForPermissionBtn)
        val label = view.findViewById<TextView>(R.id.notifPromptTxt)

        // Fails at once and names the missing view; if both views are missing, the button's ID is
        // the one reported because it is checked first.
        if (button == null || label == null) {
            val missingId =
                if (button == null) R.id.askForPermissionBtn else R.id.notifPromptTxt
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The cast requires the layout's root to be a LinearLayoutCompat, otherwise it throws
        // ClassCastException.
        binding = ButtonRowBinding4(view as LinearLayoutCompat, button, label)
        // Arguments are read here, before onViewCreated copies message into the label.
        message = arguments?.getString("data_key")
            ?: "Never miss out on the gossip happening in your city groups by allowing us to notify you."
        isPost = arguments?.getBoolean("isPost") ?: false

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Applies to every way the sheet is dismissed, not only the button.
        if (isPost) {
            activity?.finish()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.isEnabled = true
        binding.label.text = message
        binding.button.setOnClickListener {
            // context is null once the fragment is detached, and then a tap does nothing.
            context?.startActivity(appSettings())
        }
    }

    /** The system screen of this app's settings, where its notifications are turned on. */
    private fun appSettings() =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
}
