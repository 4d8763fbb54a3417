package com.welvoria.ll.git.mvvm.recycler

import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

/**
 * One section of a vlayout [DelegateAdapter] page: one item layout laid out by [layoutHelper].
 * With [count] the section shows exactly that many rows (e.g. 1 for a header) whatever the data
 * holds; otherwise one row per data item.
 */
abstract class BaseDelegateAdapter<T>(
    private val layoutHelper: LayoutHelper,
    layoutId: Int,
    private val count: Int? = null
) : DelegateAdapter.Adapter<BaseViewHolder>() {
    private val store = AdapterData<T, BaseDelegateAdapter<T>>(this, layoutId)

    val data: MutableList<T> get() = store.data

    abstract fun convert(holder: BaseViewHolder, item: T?, position: Int)

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = store.create(parent)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, getItem(position), position)
        store.bindChildClicks(holder)
    }

    override fun getItemCount(): Int = count ?: store.data.size

    fun getItem(position: Int): T? = store.data.getOrNull(position)

    fun setNewData(list: List<T>?) = store.setNewData(list)

    fun addDatas(list: List<T>?, refresh: Boolean = false) = store.addDatas(list, refresh)

    fun remove(position: Int) = store.remove(position)

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { store.childIds.add(it) }
    }

    fun setOnItemClickListener(listener: ((adapter: BaseDelegateAdapter<*>, view: View, position: Int) -> Unit)?) {
        store.itemClick = listener
    }

    fun setOnItemChildClickListener(listener: ((adapter: BaseDelegateAdapter<*>, view: View, position: Int) -> Unit)?) {
        store.childClick = listener
    }
}
