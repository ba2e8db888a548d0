/*
 * Shows the poll-creation screen inside a bottom-sheet dialog. onCreate reads an optional
 * PollModel from the arguments. onViewCreated hands that poll, a dismiss action and a selection
 * handler to CreatePoll. The dialog created in onCreateDialog is kept in bottomSheetDialog and
 * shared by the show listener, the dismiss action and the selection handler, so none of them may
 * run before onCreateDialog.
 */
package app.askdialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.sploot.R
import com.app.sploot.databinding.FragmentCreatePollBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.lanvaro.model.PollModel
import app.di.UserBaseFragment

class AddPollFragment : UserBaseFragment() {
    /**
     * Set in onCreateDialog; reading it earlier throws an uninitialized-property error.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: FragmentCreatePollBinding
    private var poll: PollModel? = null

    override fun getScreenName(): String = "Add Poll Fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 added the typed getParcelable overload, so older releases use the deprecated
            // untyped one; an absent key leaves poll null.
            poll = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_POLL)
            } else {
                it.getParcelable(ARG_POLL, PollModel::class.java)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If context is null, the cast of null to the non-null BottomSheetDialog throws instead of
        // returning a dialog.
        bottomSheetDialog = context?.let { ctx ->
            BottomSheetDialog(ctx, R.style.torvavik_MaterialDialogSheet)
        } as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener2(this))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container passed in are not used.
        binding = FragmentCreatePollBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            CreatePoll(DismissDialogAction(this), PollSelectedHandler(this), poll)
        }
    }


    companion object {
        private const val ARG_POLL = "poll"
    }
}
