/*
 * Abstract RecyclerView view holder base that only forwards the item view and carries a type
 * parameter D.
 */
package app.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<D>(itemView: View) : RecyclerView.ViewHolder(itemView)
