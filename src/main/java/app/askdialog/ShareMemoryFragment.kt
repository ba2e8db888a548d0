/*
 * Shows a bottom sheet dialog with a horizontal row of memories taken from a HomeViewModel.
 * onCreateDialog builds the sheet and attaches a show listener. onCreateView inflates a binding
 * that holds a ComposeView and a button. onViewCreated then starts the memory load on IO, fills
 * the ComposeView with ShareScreen and makes the button dismiss the dialog. ShareScreen observes
 * the view model's memories, keeps their non-null items in remembered state, then filters, sorts
 * and renders them, passing taps to a MemoryPromptClick built around this fragment.
 */
package app.askdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.design.fonts.AppFonts
import app.di.UserBaseFragment
import app.binding.ComposeButtonBinding
import app.home.ui.GetMemoryCoroutine
import app.util3.AnalyticsTracker
import app.util3.viewModelLaunchOnIo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.home.MemoryModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.HomeViewModel
import kotlinx.coroutines.launch

class ShareMemoryFragment : UserBaseFragment() {

    val viewModel: HomeViewModel by viewModels()
    private lateinit var binding: ComposeButtonBinding

    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Parsed once, on first access; a missing or blank "USER" entry gives null, and a parse
     * failure is printed, reported and also gives null.
     */
    private val user: NewUserModel? by lazy {
        sharedPrefManager.preferences.getString(
            "USER", null
        )?.let { userJson ->
            if (userJson.isNotBlank()) {
                try {
                    val element = JsonParser.parseString(userJson)
                    Gson().fromJson(element, NewUserModel::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    app.util3.AppUtils.reportException(e)
                    null
                }
            } else null
        }
    }

    override fun getScreenName(): String {
        return "Share Memory Fragment"
    }

    @Composable
    fun ShareScreen(
        homeViewModel: HomeViewModel,
        analytics: AnalyticsTracker,
        onClick: (MemoryModel) -> Unit,
        onDrag: (Float) -> Unit = {},
    ) {

        // Survives recompositions and starts empty, so the row renders nothing until the observed
        // LiveData delivers a result.
        val memoryList: MutableState<List<MemoryModel>> = remember { mutableStateOf(listOf()) }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // Stays null until the memories LiveData holds a value.
        val result = homeViewModel.memories.observeAsState().value
        // A null result leaves the list as it is; otherwise null entries are dropped, and null
        // data becomes an empty list.
        if (result != null && memoryList.value != result) {
            memoryList.value = result.data.orEmpty().filterNotNull()
        }

        // Reports the vertical position of the sheet content within its parent
        Column(modifier = Modifier.padding(top = 25.dp).onGloballyPositioned { onDrag(it.positionInParent().y) }) {
            Text(
                text = result?.title ?: "Show and Tell",
                modifier = Modifier.padding(start = 20.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily
            )
            // Recomputed on each recomposition; for example, three memories with one not visible
            // yield two items, ordered by the comparator.
            val filteredData =
                memoryList.value.filter { it.isVisible }.sortedWith(MemoryPriorityComparator())
            LazyRow(modifier = Modifier.padding(top = 12.dp), state = listState) {
                // Items are addressed by index, and each one receives the whole filtered list plus
                // its own position.
                items(filteredData.size) { index ->
                    MemoryItemContent(filteredData, onClick)(index)
                }
            }
        }
        // Runs after every successful recomposition, so the row jumps back to its first item each
        // time while the list is non-empty.
        SideEffect {
            coroutineScope.launch {
                if (memoryList.value.isNotEmpty()) {
                    listState.scrollToItem(0)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = context?.let {
            BottomSheetDialog(it, com.app.sploot.R.style.torvavik_MaterialDialogSheet)
        } as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener3(this))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ComposeButtonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is started before the content is set; ShareScreen only reads
        // viewModel.memories, so it shows whatever that LiveData currently holds.
        viewModel.viewModelLaunchOnIo(GetMemoryCoroutine(viewModel))
        binding.composeView.setContent {
            ShareScreen(
                homeViewModel = viewModel,
                analytics = analytics,
                onClick = MemoryPromptClick(this@ShareMemoryFragment),
            )
        }
        binding.button.setOnClickListener {
            // Dismisses without throwing if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }
}
