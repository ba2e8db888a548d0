/*
 * Sheet fragment that shows a list of strings and reports the tapped row's index to an
 * OnItemSelectedListener. Factory.newInstance stores the strings in the arguments bundle,
 * onViewCreated reads them back into ItemAdapter, and each row click calls the listener and then
 * dismisses the sheet.
 */
package app.reminder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBaseBinding
import com.app.sploot.R

class SelectItemSheet : BaseSheetFragment() {

    lateinit var _binding: RecyclerBaseBinding
    var listener: OnItemSelectedListener? = null

    override val title: String
        get() = "Select Item"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // This uses the fragment's own layoutInflater rather than the parameter, and _binding must
        // be set here before onViewCreated reads it.
        _binding = RecyclerBaseBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key yield an empty array, so the list simply shows no
        // rows.
        val b = arguments?.getStringArray("select_item_list") ?: arrayOf()
        _binding.recyclerView.adapter = ItemAdapter(b)
    }

    inner class ItemAdapter(val items: Array<String>) :
        RecyclerView.Adapter<ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.repeat_reminder_item, parent, false)
            // The click listener is attached once per holder and reads absoluteAdapterPosition at
            // click time, so a recycled holder reports its current row. With no listener set, a
            // tap only dismisses the sheet.
            return ItemViewHolder(root).also { holder ->
                holder.itemView.setOnClickListener {
                    listener?.onItemSelected(holder.absoluteAdapterPosition)
                    dismiss()
                }
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.label.text = items[position]
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout has no view with the id title.
         */
        val label: TextView = view.requireViewById(R.id.title)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    object Factory {
        fun newInstance(itemList: Array<String>): SelectItemSheet {
            val b = Bundle()
            // This key must match the one onViewCreated reads, or the sheet shows an empty list.
            b.putStringArray("select_item_list", itemList)
            return SelectItemSheet().apply {
                arguments = b
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
