/*
 * Dialog fragment showing a loading animation and an optional message from its arguments. The view
 * is inflated by hand and both required children are checked before the binding is built. The
 * binding is cleared in onDestroyView, so it is non-null only while the view exists.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ImageRowBinding
import app.util4.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.app.sploot.R
import androidx.viewbinding.ViewBindings

class ProgressDialog : DialogFragment() {

	var binding: ImageRowBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.ProgressDialogStyle)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val root = inflater.inflate(R.layout.progress_dialog, container, false)
		// id tracks which lookup is pending, so the exception below names the first view that was
		// missing.
		var id = R.id.loading_animation
		val loadingAnimation = ViewBindings.findChildViewById(root, R.id.loading_animation) as LottieAnimationView?
		if (loadingAnimation != null) {
			id = R.id.message_view
			val messageView = ViewBindings.findChildViewById(root, R.id.message_view) as TextView?
			if (messageView != null) {
				// The animation view is only checked for presence; it is not passed into the
				// binding.
				this.binding = ImageRowBinding(root as ConstraintLayout, messageView)
				return root
			}
		}
		val missingId = root.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + missingId)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val message = arguments?.getString("message")
		// Relies on onCreateView having set the binding; a null message hides the text view.
		binding!!.imageView.text = message
		binding!!.imageView.setVisible(message != null)
	}

	object Factory {

		/**
		 * Helper to show a dialog with text.
		 * @return the created dialog, so it can be dismissed later.
		 */
		@JvmStatic
			fun showMessage(manager: FragmentManager, message: String?): ProgressDialog {
				val dialog = ProgressDialog()
				val args = Bundle()
				args.putString("message", message)
				dialog.arguments = args
				// If state is already saved, the dialog is returned without being shown, which
				// avoids the exception show raises after state save.
				if (!manager.isStateSaved) {
					dialog.show(manager, null)
				}
				return dialog
			}
	}

	companion object {
		const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
	}
}
