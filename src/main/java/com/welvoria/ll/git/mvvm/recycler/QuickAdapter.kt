package com.welvoria.ll.git.mvvm.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter of one item layout: subclasses fill a row in [convert].
 */
abstract class QuickAdapter<T>(layoutId: Int) : RecyclerView.Adapter<BaseViewHolder>() {
    private val store = AdapterData<T, QuickAdapter<T>>(this, layoutId)

    val data: MutableList<T> get() = store.data

    abstract fun convert(holder: BaseViewHolder, item: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = store.create(parent)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, getItem(position), position)
        store.bindChildClicks(holder)
    }

    override fun getItemCount(): Int = store.data.size

    fun getItem(position: Int): T? = store.data.getOrNull(position)

    fun setNewData(list: List<T>?) = store.setNewData(list)

    /** Appends [list]; a [refresh] replaces the data instead. */
    fun addDatas(list: List<T>?, refresh: Boolean = false) = store.addDatas(list, refresh)

    fun remove(position: Int) = store.remove(position)

    /** Child views with these ids report taps to the child click listener. */
    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { store.childIds.add(it) }
    }

    fun setOnItemClickListener(listener: ((adapter: QuickAdapter<T>, view: View, position: Int) -> Unit)?) {
        store.itemClick = listener
    }

    fun setOnItemChildClickListener(listener: ((adapter: QuickAdapter<T>, view: View, position: Int) -> Unit)?) {
        store.childClick = listener
    }
}
