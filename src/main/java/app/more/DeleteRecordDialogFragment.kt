/*
 * A dialog fragment that confirms deleting a health record. onCreateDialog builds the bottom sheet
 * and attaches BottomSheetExpander, and onCreateView inflates the layout and routes its clicks
 * here. onViewCreated reads the record from the arguments, and the delete button acts only once
 * that record is set.
 */
package app.more

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.ClickableBinding
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.model.health.HealthRecordModel
import com.torvavik.screens.medical.ui.MedicalViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteRecordDialogFragment : HiltFragment(), View.OnClickListener {
    private val viewModel: MedicalViewModel by viewModels()
    private var record: HealthRecordModel?=null
    /**
     * Not private because BottomSheetExpander reads it; it is set in onCreateDialog, which must
     * run before onClick or the expander use it.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: ClickableBinding
    private val actionLabel= "Delete"
    override fun getScreenName() = actionLabel

    override fun onClick(view: View) {
        when (view.id) {
            R.id.canceBtn -> bottomSheetDialog.dismiss()
            R.id.delBtn -> {
                // With no RECORD_MODEL argument, record stays null and the delete click does
                // nothing.
                record?.let { newRecord->
                    viewModel.deleteMedicalRecord(newRecord.createdBy.id,newRecord.id)
                    .observe(this, Observer {

                    })
                }
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws when there is no context, because the let then yields null.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.torvavik_MaterialLogoutDialogSheet) } as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetExpander(this))
        return bottomSheetDialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.dailog_delete_confirmation,container,false)
        binding.clickHandler =this
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments!=null){
            record=requireArguments().getParcelable<HealthRecordModel>("RECORD_MODEL")
        }
    }

}
