/*
 * Shows a question-entry screen as a fully expanded bottom sheet. onCreate reads any prefilled
 * question from the arguments, and onCreateDialog builds the BottomSheetDialog with a listener
 * that expands it on show. onCreateView inflates the layout into the compose binding, and
 * onViewCreated sets the Compose content. The sheet gets two callbacks that hold this fragment:
 * one closes the dialog, and the other hands the typed text to the hosting post screen.
 */
package app.askdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.di.UserBaseFragment
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.ComposeFrameBinding
import androidx.viewbinding.ViewBindings

class AskQuestionFragment: UserBaseFragment() {

    lateinit var binding: ComposeFrameBinding
    /**
     * Stays null when there are no arguments or the key is absent, and is passed to the sheet
     * unchanged.
     */
    var _questionText: String? = null
    /**
     * Argument key read in onCreate; text stored under any other key leaves _questionText null.
     */
    val ques = "ques"
    /**
     * Assigned in onCreateDialog. The show listener, the dismiss action and the submit action all
     * read it, so none of them may run before the dialog exists.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun getScreenName(): String {
        return "Ask A Question Fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            _questionText = it.getString(ques)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a null context the let yields null and the cast throws, so the fragment must be
        // attached here.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.torvavik_MaterialDialogSheet) } as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the root must be a FrameLayout for the binding cast below.
        val view = layoutInflater.inflate(R.layout.fragment_ask_a_question, null, false)
        // Fails at once with the resource name if the layout has no composeView child.
        val composeView = ViewBindings.findChildViewById(view, R.id.composeView) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView)
            )
        binding = ComposeFrameBinding(view as FrameLayout, composeView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeHost.setContent {
            AskQuestionSheet(
                text = _questionText,
                dismiss = DismissSheetAction(this),
                onClick = QuestionSubmitAction(this)
            )
        }

    }
}
