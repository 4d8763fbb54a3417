/*
 * List state and wiring shared by both adapter kinds. The owning adapter reads data and the click
 * listeners through its own getters and setters, and calls create and bindChildClicks from its
 * view holder callbacks. Data changes go through setNewData, addDatas and remove, each of which
 * notifies the adapter passed in.
 */
package com.welvoria.ll.git.mvvm.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List handling shared by [QuickAdapter] and [BaseDelegateAdapter]: the data, item and child
 * click listeners, and view holder creation from a layout id.
 */
internal class AdapterData<T, A : RecyclerView.Adapter<BaseViewHolder>>(
    private val adapter: A,
    private val layoutId: Int
) {
    val data: MutableList<T> = ArrayList()
    var itemClick: ((A, View, Int) -> Unit)? = null
    var childClick: ((A, View, Int) -> Unit)? = null
    /**
     * The set keeps ids in insertion order and ignores an id added twice.
     */
    val childIds = LinkedHashSet<Int>()

    fun create(parent: ViewGroup): BaseViewHolder {
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        // Set once per holder. The position is read when the tap happens, so a row that has moved
        // reports where it is now.
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            // NO_POSITION means the holder no longer matches a data row, such as a row being
            // removed, so the tap is dropped.
            if (pos != RecyclerView.NO_POSITION) itemClick?.invoke(adapter, v, pos)
        }
        return holder
    }

    fun bindChildClicks(holder: BaseViewHolder) {
        // Runs on every bind and replaces the previous listeners. An id missing from this row's
        // layout is skipped by the null check.
        childIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) childClick?.invoke(adapter, v, pos)
            }
        }
    }

    fun setNewData(list: List<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun addDatas(list: List<T>?, refresh: Boolean) {
        // With refresh the old rows go first; otherwise the new rows are appended. A null list
        // only clears or leaves the data as it is.
        if (refresh) data.clear()
        if (list != null) data.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // Out-of-range positions are ignored, so nothing is notified for them.
        if (position in data.indices) {
            data.removeAt(position)
            adapter.notifyItemRemoved(position)
            // The rows after the removed one have shifted. With 5 items and position 2, one row is
            // removed and then rows 2 and 3 of the 4 left are rebound.
            adapter.notifyItemRangeChanged(position, data.size - position)
        }
    }
}
