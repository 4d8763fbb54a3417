/*
 * View holder that finds each child view by id on first request and caches it. The setters go
 * through that lookup and return the holder, so calls can be chained.
 */
package com.welvoria.ll.git.mvvm.recycler

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder that finds its child views by id once and caches them; setters chain.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Keyed by view id. It holds only views that have been asked for, filled as they are found.
     */
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T {
        var view = views.get(id)
        if (view == null) {
            // An id absent from this row throws, so callers may only ask for views the item layout
            // has.
            view = itemView.findViewById(id)
                ?: throw IllegalArgumentException("no view with id $id in this item")
            views.put(id, view)
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the result is used, not here.
        return view as T
    }

    fun setText(@IdRes id: Int, text: CharSequence?): BaseViewHolder {
        getView<TextView>(id).text = text
        return this
    }

    /** Shown when [visible], otherwise INVISIBLE (keeps its space). */
    fun setVisible(@IdRes id: Int, visible: Boolean): BaseViewHolder {
        // INVISIBLE keeps the view's space in the layout. setGone drops it instead.
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /** GONE when [gone], otherwise shown. */
    fun setGone(@IdRes id: Int, gone: Boolean): BaseViewHolder {
        // GONE removes the view from the layout, so its neighbours take its space.
        getView<View>(id).visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }

    fun setImageResource(@IdRes id: Int, @DrawableRes resId: Int): BaseViewHolder {
        getView<ImageView>(id).setImageResource(resId)
        return this
    }
}
