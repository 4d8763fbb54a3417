/*
 * Drawer popup that lists TreeNode items through an adapter supplied by the caller and can bring
 * the selected item into view. onCreate attaches that adapter to binding.rv, so scroll2Select
 * depends on onCreate having run first.
 */
package com.welvoria.ll.git.base_logic.video.pop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.databinding.PopSelectPartsBinding
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.base_logic.ext.offsetCenter
import com.welvoria.ll.git.base_logic.pop.base.DrawerPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

class SelectPartsPop(context: Context, private val adapter: QuickAdapter<TreeNode>) :
    DrawerPopView<PopSelectPartsBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_select_parts

    override fun onCreate() {
        binding.rv.adapter = adapter
    }

    /**
     * 滚动到选中的位置
     */
    fun scroll2Select() {
        // indexOfLast takes the last item with isSelect set. With flags false, true, true the
        // position is 2. An empty list or no selection gives -1, and then nothing scrolls.
        val position = adapter.data.indexOfLast { it.isSelect }
        if (position >= 0) {
            delay(50L) {
                // The cast throws unless binding.rv has a LinearLayoutManager, so the layout must
                // supply one.
                val layoutMgr = binding.rv.layoutManager as LinearLayoutManager
                layoutMgr.scrollToPositionWithOffset(
                    position,
                    binding.rv.offsetCenter()
                )
            }
        }
    }

    override fun getMaxWidth(): Int {
        return PopUtils.getMaxWidth(context)
    }
}
