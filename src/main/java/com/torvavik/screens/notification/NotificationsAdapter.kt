/*
 * Binds the list it is given to rows built from the platform's two-line list item layout. The
 * adapter has no method that changes the list, so different notifications need a new adapter or a
 * change to the list it was given.
 */
package com.torvavik.screens.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvavik.feature_notification.data.model.response.NotificationDataModel

/** The notification centre's rows: each notification's title over its body. */
class NotificationsAdapter(private val items: List<NotificationDataModel>) :
    RecyclerView.Adapter<NotificationsAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the ids of the two TextViews inside simple_list_item_2, the layout
         * inflated in onCreateViewHolder.
         */
        val title: TextView = view.findViewById(android.R.id.text1)
        val body: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.title.text = items[position].title
        holder.body.text = items[position].body
    }
}
