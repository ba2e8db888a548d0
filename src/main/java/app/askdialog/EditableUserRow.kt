package app.askdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Renders one row in an editable list of options. Two cases:
 *   - First two rows: text field without a remove button
 *   - Other rows:      text field with a remove button
 */
class EditableUserRow(
    private val names: MutableState<MutableList<String>>,
    private val count: MutableState<Int>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Keyed on the list entry, so the field follows whatever entry currently sits at this index.
        val text = remember(index, names.value[index]) {
            mutableStateOf(names.value[index])
        }

        // Rows 0 and 1 get no remove action, so they cannot be deleted from this list.
        if (index <= 1) {
            // First two entries cannot be removed
            PollOptionTextField(
                Modifier.fillMaxWidth(1.0f),
                index,
                text.value,
                remember(names, index, text) { SingleItemTextHandler(index, names, text) }
            )
        } else {
            // Editable entries with remove button
            val onTextChange = remember(names, index, text) { ListItemTextHandler(index, names, text) }
            PollOptionRow(
                index,
                text.value,
                remember(names, index, count) { RemoveListItemAction(index, names, count) },
                onTextChange
            )
        }
    }
}
