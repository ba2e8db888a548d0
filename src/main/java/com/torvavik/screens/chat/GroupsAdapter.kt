/*
 * Adapts group chat items for a RecyclerView on top of FireStoreRealTimePaginationAdapterGroup.
 * onCreateViewHolder inflates a ChatChildItemBinding and wraps its root layout in a
 * GroupViewHolder, which onBindViewHolder then passes to the base class.
 */
package com.torvavik.screens.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b0_2
import app.binding.ChatChildItemBinding

class GroupsAdapter:
    FireStoreRealTimePaginationAdapterGroup() {

    override fun getItems(): b0_2<BaseChatModel>? {
        return null
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made by onCreateViewHolder here; a holder of any other type
        // throws ClassCastException.
        val viewHolder = holder as GroupViewHolder
        super.onBindViewHolder(viewHolder, position)
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatChildItemBinding.inflate(LayoutInflater.from(parent.context))
        return GroupViewHolder(binding)
    }

    inner class GroupViewHolder(binding: ChatChildItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

}
