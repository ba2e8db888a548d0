/*
 * Cancelable dialog fragment that plays a Lottie animation and shows an optional message, both
 * read from its arguments once the view exists. The binding is inflated in onCreateView, before
 * onViewCreated reads it.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.LottieBaseBinding
import app.util4.setVisible
import com.app.sploot.R

class AnimationDialog : DialogFragment() {

	lateinit var binding: LottieBaseBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.ProgressDialogStyle)
		isCancelable = true
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = LottieBaseBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val message = arguments?.getString("message")
		val animationId = arguments?.getInt("animationId")
		// Requires an arguments bundle; without one, animationId is null and this line throws.
		binding.animationView.setAnimation(animationId!!)
		binding.messageText.text = message
		// The message text is hidden when no message argument was given.
		binding.messageText.setVisible(message != null)
	}

	companion object {
		const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
	}

}
